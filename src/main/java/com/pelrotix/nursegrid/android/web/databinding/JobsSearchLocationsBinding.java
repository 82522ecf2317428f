/*
 * Holds typed references to the views of the location search screen: the toolbar and its title,
 * the search field and its background, the results list, a banner image, a divider, and the
 * description and empty-search texts. It declares no bindable variable, so it only gives callers
 * direct access to views. Instances come from an inflate overload, which inflates
 * R.layout.jobs_search_locations, or from bind on an existing root view. Each shorter overload
 * adds the default binding component and hands off to a longer one.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.R;

public abstract class JobsSearchLocationsBinding extends ViewDataBinding {

	@NonNull
	public final View dividerView;
	@NonNull
	public final RecyclerView locationResults;
	@NonNull
	public final ImageView locationSearchBanner;
	@NonNull
	public final TextView locationsDescription;
	@NonNull
	public final View searchBackground;
	@NonNull
	public final TextView searchEmptyDescription;
	@NonNull
	public final TextView searchEmptyTitle;
	@NonNull
	public final SearchView searchView;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final TextView toolbarTitle;

	/**
	 * The subclass passes the views already looked up, in this parameter order. Swapping two
	 * arguments of the same type, such as two TextViews, would still compile but would bind the
	 * wrong view.
	 */
	protected JobsSearchLocationsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
			int _localFieldCount, @NonNull View dividerView,
			@NonNull RecyclerView locationResults, @NonNull ImageView locationSearchBanner,
			@NonNull TextView locationsDescription, @NonNull View searchBackground,
			@NonNull TextView searchEmptyDescription, @NonNull TextView searchEmptyTitle,
			@NonNull SearchView searchView, @NonNull Toolbar toolbar,
			@NonNull TextView toolbarTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dividerView = dividerView;
		this.locationResults = locationResults;
		this.locationSearchBanner = locationSearchBanner;
		this.locationsDescription = locationsDescription;
		this.searchBackground = searchBackground;
		this.searchEmptyDescription = searchEmptyDescription;
		this.searchEmptyTitle = searchEmptyTitle;
		this.searchView = searchView;
		this.toolbar = toolbar;
		this.toolbarTitle = toolbarTitle;
	}

	@NonNull
	public static JobsSearchLocationsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component; with attachToRoot false, root only lends layout
		// parameters and the new view stays detached.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static JobsSearchLocationsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The layout id selects both the file that is inflated and the binding class the framework
		// creates for it.
		return ViewDataBinding.<JobsSearchLocationsBinding>inflateInternal(inflater, R.layout.jobs_search_locations, root, attachToRoot, component);
	}

	@NonNull
	public static JobsSearchLocationsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static JobsSearchLocationsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflated with no parent and not attached anywhere.
		return ViewDataBinding.<JobsSearchLocationsBinding>inflateInternal(inflater, R.layout.jobs_search_locations, null, false, component);
	}

	public static JobsSearchLocationsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static JobsSearchLocationsBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast succeeds only when view was inflated from jobs_search_locations, because the
		// base bind resolves the binding by that layout id.
		return (JobsSearchLocationsBinding)bind(component, view, R.layout.jobs_search_locations);
	}
}
