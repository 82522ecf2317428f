/*
 * Binds one row of a notes list. inflate builds notes_list_view_item and passes the root to bind,
 * which finds the delete icon, the date text and the note editor under that root. It then keeps
 * them along with the root, which also serves as notesEditLl. If a child is absent, bind throws a
 * NullPointerException naming that id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;

public final class NotesListViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView noteDate;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final LinearLayout notesEditLl;

  /**
   * Private, so every instance comes from bind with all three children found.
   */
  private NotesListViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull TextView noteDate, @NonNull TextInputEditText notes,
      @NonNull LinearLayout notesEditLl) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.noteDate = noteDate;
    this.notes = notes;
    this.notesEditLl = notesEditLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the row itself is returned, which bind needs; if attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.notes_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesListViewItemBinding bind(@NonNull View rootView) {
    // id holds the view that was not found when the block is left early
    int id;
    // Lookups run in order delete_icon, note_date, notes, and id holds the current one; a row
    // lacking only the editor reports notes.
    missingId: {
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.note_date;
      TextView noteDate = ViewBindings.findChildViewById(rootView, id);
      if (noteDate == null) {
        break missingId;
      }

      id = R.id.notes;
      TextInputEditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      // The root itself, so this needs no lookup and cannot be missing; notesEditLl and rootView
      // always refer to the same LinearLayout.
      LinearLayout notesEditLl = (LinearLayout) rootView;

      return new NotesListViewItemBinding((LinearLayout) rootView, deleteIcon, noteDate, notes,
          notesEditLl);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
