/*
 * Implements the landing activity binding for a layout with one view and no variables. mapBindings
 * fills a one-slot array whose slot 0, the root, becomes fragmentContainer. The dirty flag only
 * records whether a binding pass is still pending, because executeBindings has nothing to push to
 * views beyond clearing that flag.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LandingActivityBindingImpl extends LandingActivityBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Null tables mean there are no included layouts and no children mapped by id, so the root
		// is found alone, as slot 0.
		sIncludes = null;
		sViewsWithIds = null;
	}

	private long mDirtyFlags = -1L;

	public LandingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes,
				sViewsWithIds));
	}

	private LandingActivityBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Zero local fields means nothing is observed, so onFieldChange returns false for every
		// notice.
		super(bindingComponent, root, 0
				, (FrameLayout) bindings[0]
		);
		// Clears the root's tag before setRootTag stores this binding on it.
		this.fragmentContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Every id is reported as set, although no value is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
