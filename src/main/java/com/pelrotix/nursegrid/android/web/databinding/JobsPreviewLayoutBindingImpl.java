/*
 * Wires the jobs preview layout. mapBindings walks the inflated tree once and fills a 12-slot
 * array: slot 0 is the root ConstraintLayout, slot 1 is the included toolbar binding, and slots 2
 * to 11 are the views listed in sViewsWithIds. A bit field records what needs rebinding, and
 * invalidateAll and toolbar change notices set bits in it. requestRebind then schedules
 * executeBindings, which clears the bits and forwards the work to the toolbar binding. Every read
 * and write of the flags happens under the instance lock.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotix.nursegrid.android.web.BR;
import com.pelrotix.nursegrid.android.web.R;
import com.pelrotix.nursegrid.android.web.ui.jobs.JobsViewModel;

public class JobsPreviewLayoutBindingImpl extends JobsPreviewLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Twelve slots, matching the count passed to mapBindings. The include entry places
		// toolbar_layout, found under the root at index 0, into slot 1.
		sIncludes = new ViewDataBinding.IncludedLayouts(12);
		sIncludes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
		sViewsWithIds = new SparseIntArray();
		// Each id maps to the array slot whose cast in the private constructor must agree with it;
		// for example, search_view lands in slot 2 and becomes searchView, so changing a number
		// here means changing the matching bindings index.
		sViewsWithIds.put(R.id.search_view, 2);
		sViewsWithIds.put(R.id.search_location_view, 3);
		sViewsWithIds.put(R.id.search_divider, 4);
		sViewsWithIds.put(R.id.jobs_count_view, 5);
		sViewsWithIds.put(R.id.location_results, 6);
		sViewsWithIds.put(R.id.jobs_recycler_view, 7);
		sViewsWithIds.put(R.id.empty_layout, 8);
		sViewsWithIds.put(R.id.empty_tab_title_view, 9);
		sViewsWithIds.put(R.id.empty_tab_subtitle_view, 10);
		sViewsWithIds.put(R.id.loading_layout, 11);
	}

	@NonNull
	private final ConstraintLayout mboundView0;
	/**
	 * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 4;
	 * bit 0x1 marks a toolbar change.
	 */
	private long mDirtyFlags = -1L;

	public JobsPreviewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes,
				sViewsWithIds));
	}

	private JobsPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// A local field count of 1 covers the toolbar binding, which is observed as local field 0.
		super(bindingComponent, root, 1
				, (LinearLayout) bindings[8]
				, (TextView) bindings[10]
				, (TextView) bindings[9]
				, (TextView) bindings[5]
				, (RecyclerView) bindings[7]
				, (LinearLayout) bindings[11]
				, (RecyclerView) bindings[6]
				, (View) bindings[4]
				, (SearchView) bindings[3]
				, (SearchView) bindings[2]
				, (ToolbarLayoutBinding) bindings[1]
		);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// Registers the toolbar binding as a child, so its change notices reach onFieldChange as
		// local field 0.
		setContainedBinding(this.toolbarLayout);
		// Tags the root with this binding, so a later bind on root returns this instance instead
		// of building a new one.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites the flags rather than ORing into them. The toolbar is invalidated
			// separately because its flags live in its own binding.
			mDirtyFlags = 4L;
		}
		toolbarLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included toolbar also counts, so callers see the state of the whole
		// layout.
		if (toolbarLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only id 13 is accepted; any other id returns false, so the caller can tell that this
		// layout has no such variable.
		if (13 == variableId) {
			setViewModel((JobsViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable JobsViewModel ViewModel) {
		this.mViewModel = ViewModel;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbarLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
		// Only the all-fields notice marks this binding dirty; a change to a single field id is
		// left to the toolbar binding.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// The flags are cleared under the lock before binding runs, so a change that arrives
			// during executeBindingsOn sets a fresh bit and is not lost.
			mDirtyFlags = 0;
		}
		executeBindingsOn(toolbarLayout);
	}

}
