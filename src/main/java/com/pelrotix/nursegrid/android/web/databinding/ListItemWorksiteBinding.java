/*
 * Binds the list_item_worksite row, a LinearLayout holding three icons and three texts, to typed
 * fields. The inflate overloads create the row and may add it to a parent; bind then finds each
 * required child and returns the holder. If any child is absent, bind throws instead of returning
 * a partial holder. One icon is a CircleImageView from the circleimageview library, so the layout
 * must use that exact class for the lookup to match its type.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class ListItemWorksiteBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the FrameLayout roots of the swap item bindings; bind
   * casts to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final ImageView iconLock;

  /**
   * Declared as CircleImageView, so whatever view carries icon_worksite_color must be that class
   * or a subclass.
   */
  @NonNull
  public final CircleImageView iconWorksiteColor;

  @NonNull
  public final TextView textDepartmentName;

  @NonNull
  public final TextView textFacilityName;

  @NonNull
  public final TextView textSsDepartmentName;

  /**
   * Reached only from bind, after every view has passed its null check.
   */
  private ListItemWorksiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconChevron,
      @NonNull ImageView iconLock, @NonNull CircleImageView iconWorksiteColor,
      @NonNull TextView textDepartmentName, @NonNull TextView textFacilityName,
      @NonNull TextView textSsDepartmentName) {
    this.rootView = rootView;
    this.iconChevron = iconChevron;
    this.iconLock = iconLock;
    this.iconWorksiteColor = iconWorksiteColor;
    this.textDepartmentName = textDepartmentName;
    this.textFacilityName = textFacilityName;
    this.textSsDepartmentName = textSsDepartmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemWorksiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWorksiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the row is attached separately below, and only on
    // request.
    View root = inflater.inflate(R.layout.list_item_worksite, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWorksiteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Six lookups run in order, and id always names the one currently being tried. If icon_lock is
    // missing, the block breaks with id set to R.id.icon_lock, and that name is reported.
    missingId: {
      id = R.id.icon_chevron;
      ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.icon_worksite_color;
      CircleImageView iconWorksiteColor = ViewBindings.findChildViewById(rootView, id);
      if (iconWorksiteColor == null) {
        break missingId;
      }

      id = R.id.text_department_name;
      TextView textDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (textDepartmentName == null) {
        break missingId;
      }

      id = R.id.text_facility_name;
      TextView textFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (textFacilityName == null) {
        break missingId;
      }

      id = R.id.text_ss_department_name;
      TextView textSsDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (textSsDepartmentName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast rather than producing the missing-view
      // message.
      return new ListItemWorksiteBinding((LinearLayout) rootView, iconChevron, iconLock,
          iconWorksiteColor, textDepartmentName, textFacilityName, textSsDepartmentName);
    }
    // The id left by the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
