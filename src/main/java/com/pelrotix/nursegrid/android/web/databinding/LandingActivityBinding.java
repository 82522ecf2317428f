/*
 * Gives typed access to the single FrameLayout of the landing activity layout, exposed as
 * fragmentContainer, and declares no bindable variables. Instances come from an inflate overload
 * on R.layout.landing_activity or from bind on an existing view. The shorter overloads add the
 * default binding component and hand off to the longer ones.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

public abstract class LandingActivityBinding extends ViewDataBinding {

	/**
	 * In the concrete binding this is the layout's root view itself, not a child of it.
	 */
	@NonNull
	public final FrameLayout fragmentContainer;

	protected LandingActivityBinding(@NonNull Object _bindingComponent, @NonNull View _root,
			int _localFieldCount, @NonNull FrameLayout fragmentContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fragmentContainer = fragmentContainer;
	}

	@NonNull
	public static LandingActivityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component; with attachToRoot false, root only supplies layout
		// parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LandingActivityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<LandingActivityBinding>inflateInternal(inflater, R.layout.landing_activity, root, attachToRoot, component);
	}

	@NonNull
	public static LandingActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LandingActivityBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflated with no parent and left unattached.
		return ViewDataBinding.<LandingActivityBinding>inflateInternal(inflater, R.layout.landing_activity, null, false, component);
	}

	public static LandingActivityBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LandingActivityBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast succeeds only for a view inflated from landing_activity.
		return (LandingActivityBinding)bind(component, view, R.layout.landing_activity);
	}
}
