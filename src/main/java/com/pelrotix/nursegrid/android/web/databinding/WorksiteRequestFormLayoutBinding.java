/*
 * Holds a typed reference to each view of the worksite request form layout, plus the bindable
 * WorksiteRequestViewModel. Static inflate and bind factories create the concrete binding for
 * R.layout.worksite_request_form_layout, either by inflating it or by attaching to an existing
 * view. A subclass supplies setWorksiteRequestViewModel to store and apply the model, and
 * getWorksiteRequestViewModel returns whatever is currently stored. The view references are final
 * and fixed at construction.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.add_worksite.facility.worksite_request_form.WorksiteRequestViewModel;

/**
 * Obtain instances through the static factories below, since the class is abstract and its
 * constructor protected.
 */
public abstract class WorksiteRequestFormLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button actionBtn;
    @NonNull
    public final TextInputEditText addressEdittext;
    @NonNull
    public final TextView addressErrorMsg;
    @NonNull
    public final TextInputEditText cityEditText;
    @NonNull
    public final TextView cityErrorMsg;
    @NonNull
    public final View lineSeparator;
    @NonNull
    public final LinearLayout requestFormMessageLl;
    @NonNull
    public final RelativeLayout requestFormMessageRl;
    @NonNull
    public final LinearLayout screenStatus;
    @NonNull
    public final TextView stateEditText;
    @NonNull
    public final TextView stateErrorMsg;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusTitleText;
    @NonNull
    public final TextView textMessageStatus;
    @NonNull
    public final TextView textSearchIntroCta;
    @NonNull
    public final TextView textSearchIntroTitle;
    @NonNull
    public final TextView textSearchIntroTitle2;
    @NonNull
    public final TextView worksiteErrorMsg;
    @NonNull
    public final TextInputEditText worksiteNameEdittext;
    @NonNull
    public final TextInputEditText zipCodeEditText;
    @NonNull
    public final TextView zipcodeErrorMsg;
    @Bindable
    protected WorksiteRequestViewModel mWorksiteRequestViewModel;
    /**
     * _localFieldCount is passed to ViewDataBinding unchanged as the number of observed fields;
     * each view argument is stored as-is in the final field of the same name, so callers must pass
     * the views in exactly this parameter order.
     */
    protected WorksiteRequestFormLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button actionBtn, TextInputEditText addressEdittext,
            TextView addressErrorMsg, TextInputEditText cityEditText, TextView cityErrorMsg,
            View lineSeparator, LinearLayout requestFormMessageLl,
            RelativeLayout requestFormMessageRl, LinearLayout screenStatus, TextView stateEditText,
            TextView stateErrorMsg, ImageView statusIcon, TextView statusTitleText,
            TextView textMessageStatus, TextView textSearchIntroCta,
            TextView textSearchIntroTitle, TextView textSearchIntroTitle2,
            TextView worksiteErrorMsg, TextInputEditText worksiteNameEdittext,
            TextInputEditText zipCodeEditText, TextView zipcodeErrorMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBtn = actionBtn;
        this.addressEdittext = addressEdittext;
        this.addressErrorMsg = addressErrorMsg;
        this.cityEditText = cityEditText;
        this.cityErrorMsg = cityErrorMsg;
        this.lineSeparator = lineSeparator;
        this.requestFormMessageLl = requestFormMessageLl;
        this.requestFormMessageRl = requestFormMessageRl;
        this.screenStatus = screenStatus;
        this.stateEditText = stateEditText;
        this.stateErrorMsg = stateErrorMsg;
        this.statusIcon = statusIcon;
        this.statusTitleText = statusTitleText;
        this.textMessageStatus = textMessageStatus;
        this.textSearchIntroCta = textSearchIntroCta;
        this.textSearchIntroTitle = textSearchIntroTitle;
        this.textSearchIntroTitle2 = textSearchIntroTitle2;
        this.worksiteErrorMsg = worksiteErrorMsg;
        this.worksiteNameEdittext = worksiteNameEdittext;
        this.zipCodeEditText = zipCodeEditText;
        this.zipcodeErrorMsg = zipcodeErrorMsg;
    }

    public abstract void setWorksiteRequestViewModel(
            @Nullable WorksiteRequestViewModel worksiteRequestViewModel);

    /**
     * Returns null until setWorksiteRequestViewModel has been called with a model.
     */
    @Nullable
    public WorksiteRequestViewModel getWorksiteRequestViewModel() {
        return mWorksiteRequestViewModel;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot has the same meaning as in
     * LayoutInflater.inflate and decides whether the new layout is added to root.
     */
    @NonNull
    public static WorksiteRequestFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorksiteRequestFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WorksiteRequestFormLayoutBinding>inflateInternal(inflater, R.layout.worksite_request_form_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so no parent layout params are applied to the
     * root view.
     */
    @NonNull
    public static WorksiteRequestFormLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorksiteRequestFormLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WorksiteRequestFormLayoutBinding>inflateInternal(inflater, R.layout.worksite_request_form_layout, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one, using the
     * default component, and casts the result to this type.
     */
    @NonNull
    public static WorksiteRequestFormLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WorksiteRequestFormLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (WorksiteRequestFormLayoutBinding) bind(component, view, R.layout.worksite_request_form_layout);
    }
}
