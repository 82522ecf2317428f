/*
 * Holds the eight views of the hstream id setup layout as public final fields, set once by the
 * constructor from a subclass that locates them. The static inflate and bind factories hand the
 * layout resource to ViewDataBinding, which builds the concrete binding. Overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class JobHstreamIdSetupLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView alreadyHaveHstreamIdTextview;

    @NonNull
    public final RelativeLayout createHstreamIdButton;

    @NonNull
    public final TextView createHstreamIdTextview;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView hstreamIdLinkText;

    @NonNull
    public final ImageView successIcon;

    @NonNull
    public final TextView successMessageText;

    @NonNull
    public final RelativeLayout updateSuccessCellView;

    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the
     * implementation in this document passes 0.
     */
    protected JobHstreamIdSetupLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView alreadyHaveHstreamIdTextview,
        RelativeLayout createHstreamIdButton, TextView createHstreamIdTextview,
        LinearLayout headerLayout, TextView hstreamIdLinkText, ImageView successIcon,
        TextView successMessageText, RelativeLayout updateSuccessCellView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alreadyHaveHstreamIdTextview = alreadyHaveHstreamIdTextview;
        this.createHstreamIdButton = createHstreamIdButton;
        this.createHstreamIdTextview = createHstreamIdTextview;
        this.headerLayout = headerLayout;
        this.hstreamIdLinkText = hstreamIdLinkText;
        this.successIcon = successIcon;
        this.successMessageText = successMessageText;
        this.updateSuccessCellView = updateSuccessCellView;
    }

    @NonNull
    public static JobHstreamIdSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component, so both paths inflate
        // the same layout resource.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JobHstreamIdSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed on to the inflater; with a null root, nothing is
        // attached.
        return ViewDataBinding.<JobHstreamIdSetupLayoutBinding>inflateInternal(inflater, R.layout.job_hstream_id_setup_layout, root, attachToRoot, component);
    }

    @NonNull
    public static JobHstreamIdSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static JobHstreamIdSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with a null root and false for attach, so the caller must add
        // getRoot() to a parent itself.
        return ViewDataBinding.<JobHstreamIdSetupLayoutBinding>inflateInternal(inflater, R.layout.job_hstream_id_setup_layout, null, false, component);
    }

    public static JobHstreamIdSetupLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JobHstreamIdSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns the binding for the view's layout. The cast assumes view was
        // inflated from job_hstream_id_setup_layout, which the layout id argument names.
        return (JobHstreamIdSetupLayoutBinding)bind(component, view, R.layout.job_hstream_id_setup_layout);
    }
}
