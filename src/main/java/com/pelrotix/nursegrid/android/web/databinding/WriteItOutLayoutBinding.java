/*
 * Exposes the three views of write_it_out_layout as public fields and creates the binding either
 * by inflating that layout or by attaching to a root that is already inflated. Overloads without a
 * component pass DataBindingUtil's default component. Every path goes through ViewDataBinding's
 * inflateInternal or bind with the write_it_out_layout id, so the object returned is the subclass
 * the data binding library maps to that layout.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotix.nursegrid.android.web.R;

/**
 * Base for the "write it out" reflection step: the close icon, the journal text field and the
 * button that completes the reflection.
 */
public abstract class WriteItOutLayoutBinding extends ViewDataBinding {
  /**
   * The three view fields are final and are set once by the constructor from the subclass's mapped
   * views.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button completeShiftReflectionButton;

  @NonNull
  public final EditText writeItOutMessage;

  protected WriteItOutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, Button completeShiftReflectionButton, EditText writeItOutMessage) {
    // The local field count is passed through unchanged; the subclass decides how many observable
    // fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.completeShiftReflectionButton = completeShiftReflectionButton;
    this.writeItOutMessage = writeItOutMessage;
  }

  @NonNull
  public static WriteItOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to the parent; with false the parent only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WriteItOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WriteItOutLayoutBinding>inflateInternal(inflater, R.layout.write_it_out_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WriteItOutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WriteItOutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a view tree
    // itself.
    return ViewDataBinding.<WriteItOutLayoutBinding>inflateInternal(inflater, R.layout.write_it_out_layout, null, false, component);
  }

  public static WriteItOutLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WriteItOutLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of write_it_out_layout, or the cast to this type fails.
    return (WriteItOutLayoutBinding)bind(component, view, R.layout.write_it_out_layout);
  }
}
