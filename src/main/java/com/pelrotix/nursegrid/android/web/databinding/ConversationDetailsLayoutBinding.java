/*
 * Gives typed access to the conversation details screen laid out in conversation_details_layout: a
 * toolbar, a row for editing the conversation name, a mute switch row, option labels, a
 * participant list and a delete button. Callers get an instance from inflate, which builds the
 * tree, or from bind, which wraps a tree that already exists. The data binding library creates the
 * concrete subclass and passes every view, along with the nested toolbar binding, through the
 * protected constructor. All fields are final and are set once.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;

/**
 * Abstract; the data binding library provides the subclass that locates these thirteen views and
 * the toolbar binding.
 */
public abstract class ConversationDetailsLayoutBinding extends ViewDataBinding {
  /**
   * Typed as a plain View because the layout entry is only a divider line with no widget
   * behaviour.
   */
  @NonNull
  public final View conversationNameDivider;

  @NonNull
  public final RelativeLayout conversationNameRl;

  @NonNull
  public final TextView dailySummaryTitle;

  @NonNull
  public final Button deleteWorksiteButton;

  /**
   * A Material TextInputEditText, which is an EditText that cooperates with a surrounding
   * TextInputLayout.
   */
  @NonNull
  public final TextInputEditText editTextConversationName;

  @NonNull
  public final TextView muteHeader;

  @NonNull
  public final RelativeLayout muteRl;

  /**
   * An android.widget.Switch, the platform toggle, not the AppCompat or Material switch.
   */
  @NonNull
  public final Switch muteSwitchView;

  @NonNull
  public final TextView muteTitle;

  @NonNull
  public final TextView optionsId;

  @NonNull
  public final TextView participants;

  @NonNull
  public final RecyclerView recyclerviewParticipants;

  /**
   * A binding for an included toolbar layout rather than a single view; its own fields give access
   * to the toolbar's children.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  protected ConversationDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View conversationNameDivider, RelativeLayout conversationNameRl,
      TextView dailySummaryTitle, Button deleteWorksiteButton,
      TextInputEditText editTextConversationName, TextView muteHeader, RelativeLayout muteRl,
      Switch muteSwitchView, TextView muteTitle, TextView optionsId, TextView participants,
      RecyclerView recyclerviewParticipants, ToolbarLayoutBinding toolbarLayout) {
    // The local field count goes to ViewDataBinding, which uses it to size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationNameDivider = conversationNameDivider;
    this.conversationNameRl = conversationNameRl;
    this.dailySummaryTitle = dailySummaryTitle;
    this.deleteWorksiteButton = deleteWorksiteButton;
    this.editTextConversationName = editTextConversationName;
    this.muteHeader = muteHeader;
    this.muteRl = muteRl;
    this.muteSwitchView = muteSwitchView;
    this.muteTitle = muteTitle;
    this.optionsId = optionsId;
    this.participants = participants;
    this.recyclerviewParticipants = recyclerviewParticipants;
    // Stores the included layout's binding as given, so the toolbar views are reached through
    // toolbarLayout and not through fields on this class.
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ConversationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the screen is added to root while
    // it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.conversation_details_layout through DataBindingUtil, which
    // also binds the included toolbar, and returns this binding.
    return ViewDataBinding.<ConversationDetailsLayoutBinding>inflateInternal(inflater, R.layout.conversation_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place getRoot() in a container
    // itself.
    return ViewDataBinding.<ConversationDetailsLayoutBinding>inflateInternal(inflater, R.layout.conversation_details_layout, null, false, component);
  }

  public static ConversationDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from conversation_details_layout, because the
    // library picks the binding class by that layout id.
    return (ConversationDetailsLayoutBinding)bind(component, view, R.layout.conversation_details_layout);
  }
}
