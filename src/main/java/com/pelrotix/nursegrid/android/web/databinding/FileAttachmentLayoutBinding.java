/*
 * Gives typed access to the views of file_attachment_layout: an add-attachments row, two parallel
 * file slots and an error text view. inflate builds the tree through ViewDataBinding, and bind
 * wraps a tree that already exists. Either way, ViewDataBinding returns the subclass that sets the
 * final fields through the protected constructor.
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

public abstract class FileAttachmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addAttachmentsLayout;

  /**
   * The fields numbered 1 and 2 form two matching sets, one for each file slot. Each set has a
   * layout, a text view, a delete button and a separator, so code that handles a slot picks the
   * set by its number. No field is nullable.
   */
  @NonNull
  public final ImageView file1DeleteButton;

  @NonNull
  public final View file1Separator;

  @NonNull
  public final ImageView file2DeleteButton;

  @NonNull
  public final View file2Separator;

  @NonNull
  public final RelativeLayout fileUpload1Layout;

  @NonNull
  public final TextView fileUpload1Textview;

  @NonNull
  public final RelativeLayout fileUpload2Layout;

  @NonNull
  public final TextView fileUpload2Textview;

  @NonNull
  public final TextView fileUploadErrorTextview;

  /**
   * Views arrive in field order. Several share a type (three TextViews, two ImageViews, two
   * RelativeLayouts and two plain Views), so swapping arguments compiles but binds the wrong slot.
   */
  protected FileAttachmentLayoutBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout addAttachmentsLayout,
      @NonNull ImageView file1DeleteButton, @NonNull View file1Separator,
      @NonNull ImageView file2DeleteButton, @NonNull View file2Separator,
      @NonNull RelativeLayout fileUpload1Layout, @NonNull TextView fileUpload1Textview,
      @NonNull RelativeLayout fileUpload2Layout, @NonNull TextView fileUpload2Textview,
      @NonNull TextView fileUploadErrorTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachmentsLayout = addAttachmentsLayout;
    this.file1DeleteButton = file1DeleteButton;
    this.file1Separator = file1Separator;
    this.file2DeleteButton = file2DeleteButton;
    this.file2Separator = file2Separator;
    this.fileUpload1Layout = fileUpload1Layout;
    this.fileUpload1Textview = fileUpload1Textview;
    this.fileUpload2Layout = fileUpload2Layout;
    this.fileUpload2Textview = fileUpload2Textview;
    this.fileUploadErrorTextview = fileUploadErrorTextview;
  }

  /**
   * Uses the default component from DataBindingUtil. A null root with attachToRoot false leaves
   * the tree detached.
   */
  @NonNull
  public static FileAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.file_attachment_layout and returns the typed binding.
    return ViewDataBinding.<FileAttachmentLayoutBinding>inflateInternal(inflater, R.layout.file_attachment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FileAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, because the overload below passes root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FileAttachmentLayoutBinding>inflateInternal(inflater, R.layout.file_attachment_layout, null, false, component);
  }

  /**
   * Wraps an existing root of file_attachment_layout instead of inflating one.
   */
  public static FileAttachmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileAttachmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the cast narrows it to this class.
    return (FileAttachmentLayoutBinding)bind(component, view, R.layout.file_attachment_layout);
  }
}
