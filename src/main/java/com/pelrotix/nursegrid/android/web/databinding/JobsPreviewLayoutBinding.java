/*
 * Holds typed references to the views of the jobs preview layout: the two search fields, the
 * location results and jobs lists, the jobs count text, the empty and loading panels, a divider,
 * and the included toolbar binding. It also holds a slot for a JobsViewModel. Callers get an
 * instance from an inflate overload, which inflates R.layout.jobs_preview_layout, or from bind on
 * a view that is already inflated. Each shorter overload fills in the default binding component
 * and hands off to a longer one, and the concrete subclass supplies setViewModel and the view
 * wiring.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.jobs.JobsViewModel;

public abstract class JobsPreviewLayoutBinding extends ViewDataBinding {

	@Nullable
	@Bindable
	protected JobsViewModel mViewModel;
	@NonNull
	public final LinearLayout emptyLayout;
	@NonNull
	public final TextView emptyTabSubtitleView;
	@NonNull
	public final TextView emptyTabTitleView;
	@NonNull
	public final TextView jobsCountView;
	@NonNull
	public final RecyclerView jobsRecyclerView;
	@NonNull
	public final LinearLayout loadingLayout;
	@NonNull
	public final RecyclerView locationResults;
	@NonNull
	public final View searchDivider;
	@NonNull
	public final SearchView searchLocationView;
	@NonNull
	public final SearchView searchView;
	/**
	 * This is the binding of the included toolbar layout rather than a plain view, so it carries
	 * its own views and its own pending-binding state.
	 */
	@NonNull
	public final ToolbarLayoutBinding toolbarLayout;

	/**
	 * _localFieldCount tells the base class how many observed fields the subclass watches. The
	 * subclass passes each view already looked up, so every field is final and set once here.
	 */
	protected JobsPreviewLayoutBinding(@NonNull Object _bindingComponent,
			@NonNull View _root, int _localFieldCount, @NonNull LinearLayout emptyLayout,
			@NonNull TextView emptyTabSubtitleView, @NonNull TextView emptyTabTitleView,
			@NonNull TextView jobsCountView, @NonNull RecyclerView jobsRecyclerView,
			@NonNull LinearLayout loadingLayout, @NonNull RecyclerView locationResults,
			@NonNull View searchDivider, @NonNull SearchView searchLocationView,
			@NonNull SearchView searchView, @NonNull ToolbarLayoutBinding toolbarLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emptyLayout = emptyLayout;
		this.emptyTabSubtitleView = emptyTabSubtitleView;
		this.emptyTabTitleView = emptyTabTitleView;
		this.jobsCountView = jobsCountView;
		this.jobsRecyclerView = jobsRecyclerView;
		this.loadingLayout = loadingLayout;
		this.locationResults = locationResults;
		this.searchDivider = searchDivider;
		this.searchLocationView = searchLocationView;
		this.searchView = searchView;
		this.toolbarLayout = toolbarLayout;
	}

	/**
	 * The subclass implements this and decides whether storing a new model also schedules any
	 * rebinding.
	 */
	public abstract void setViewModel(@Nullable JobsViewModel viewModel);

	@Nullable
	public JobsViewModel getViewModel() {
		return mViewModel;
	}

	@NonNull
	public static JobsPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot false, root only lends layout parameters, and the returned binding's
		// root view is not added to it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static JobsPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The layout id fixes both the file that is inflated and the binding class the framework
		// builds for it; component selects the binding component that instance uses.
		return ViewDataBinding.<JobsPreviewLayoutBinding>inflateInternal(inflater, R.layout.jobs_preview_layout, root, attachToRoot, component);
	}

	@NonNull
	public static JobsPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static JobsPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflated with no parent and left detached, so the root view gets no layout parameters
		// from a container.
		return ViewDataBinding.<JobsPreviewLayoutBinding>inflateInternal(inflater, R.layout.jobs_preview_layout, null, false, component);
	}

	public static JobsPreviewLayoutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static JobsPreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when view was inflated from jobs_preview_layout, because the base
		// bind looks the binding up by that layout id.
		return (JobsPreviewLayoutBinding)bind(component, view, R.layout.jobs_preview_layout);
	}
}
