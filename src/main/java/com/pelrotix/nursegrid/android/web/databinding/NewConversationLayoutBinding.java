/*
 * Abstract data-binding base for the new-conversation screen: it declares one public final field
 * per view or included sub-binding and a protected constructor that fills them. A concrete
 * subclass does the lookup itself. The static inflate and bind methods pass this layout resource
 * and a binding component to ViewDataBinding, which builds the subclass instance. Overloads
 * without a component use DataBindingUtil's default one, and the deprecated overloads let the
 * caller pass their own component.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelrotix.nursegrid.android.web.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class NewConversationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomTypeTextRl;

  @NonNull
  public final TextView cancelSearchText;

  @NonNull
  public final LinearLayout colleagueListRl;

  @NonNull
  public final LinearLayout colleagueListRlMain;

  @NonNull
  public final LinearLayout colleagueSearchRl;

  @NonNull
  public final TextView filterCountText;

  /**
   * This field, removeRecipientLayout and singleRecipientView hold bindings of included layouts
   * rather than plain views, so their child views are reached through those bindings.
   */
  @NonNull
  public final OnboardingSearchIntroBinding inviteIntro;

  @NonNull
  public final LinearLayout limitedRecipientsList;

  @NonNull
  public final TextView noMatchesFound;

  @NonNull
  public final TextView overflowTextView;

  @NonNull
  public final RecyclerView recyclerViewColleagueSearch;

  @NonNull
  public final RecyclerView recyclerViewColleaguesList;

  @NonNull
  public final RecipientRemoveLayoutBinding removeRecipientLayout;

  @NonNull
  public final RelativeLayout searchMainRl;

  @NonNull
  public final RelativeLayout searchRecyclerList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView sendMessageButton;

  @NonNull
  public final LinearLayout sendMessageLl;

  @NonNull
  public final RecipientTextViewBinding singleRecipientView;

  /**
   * The subclass fills this from slot 0 of its mapped views, which is the root of the layout.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView textNoMatches;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarFl;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextInputEditText typedMessage;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks and is forwarded
   * unchanged to ViewDataBinding; the concrete subclass passes 1.
   */
  protected NewConversationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomTypeTextRl, TextView cancelSearchText, LinearLayout colleagueListRl,
      LinearLayout colleagueListRlMain, LinearLayout colleagueSearchRl, TextView filterCountText,
      OnboardingSearchIntroBinding inviteIntro, LinearLayout limitedRecipientsList,
      TextView noMatchesFound, TextView overflowTextView,
      RecyclerView recyclerViewColleagueSearch, RecyclerView recyclerViewColleaguesList,
      RecipientRemoveLayoutBinding removeRecipientLayout, RelativeLayout searchMainRl,
      RelativeLayout searchRecyclerList, SearchView searchView, TextView sendMessageButton,
      LinearLayout sendMessageLl, RecipientTextViewBinding singleRecipientView,
      SlidingUpPanelLayout slidingLayout, TextView textNoMatches, Toolbar toolbar,
      FrameLayout toolbarFl, TextView toolbarTitle, TextInputEditText typedMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTypeTextRl = bottomTypeTextRl;
    this.cancelSearchText = cancelSearchText;
    this.colleagueListRl = colleagueListRl;
    this.colleagueListRlMain = colleagueListRlMain;
    this.colleagueSearchRl = colleagueSearchRl;
    this.filterCountText = filterCountText;
    this.inviteIntro = inviteIntro;
    this.limitedRecipientsList = limitedRecipientsList;
    this.noMatchesFound = noMatchesFound;
    this.overflowTextView = overflowTextView;
    this.recyclerViewColleagueSearch = recyclerViewColleagueSearch;
    this.recyclerViewColleaguesList = recyclerViewColleaguesList;
    this.removeRecipientLayout = removeRecipientLayout;
    this.searchMainRl = searchMainRl;
    this.searchRecyclerList = searchRecyclerList;
    this.searchView = searchView;
    this.sendMessageButton = sendMessageButton;
    this.sendMessageLl = sendMessageLl;
    this.singleRecipientView = singleRecipientView;
    this.slidingLayout = slidingLayout;
    this.textNoMatches = textNoMatches;
    this.toolbar = toolbar;
    this.toolbarFl = toolbarFl;
    this.toolbarTitle = toolbarTitle;
    this.typedMessage = typedMessage;
  }

  /**
   * attachToRoot is forwarded, so ViewDataBinding decides whether the inflated tree is added to
   * root.
   */
  @NonNull
  public static NewConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates new_conversation_layout and returns the binding that data binding
    // produces for it; the type argument only fixes the static return type.
    return ViewDataBinding.<NewConversationLayoutBinding>inflateInternal(inflater, R.layout.new_conversation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewConversationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload below, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewConversationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attach, so the tree is created detached and its top-level
    // layout params are not resolved against any parent.
    return ViewDataBinding.<NewConversationLayoutBinding>inflateInternal(inflater, R.layout.new_conversation_layout, null, false, component);
  }

  /**
   * For a view that is already inflated; no new views are created.
   */
  public static NewConversationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewConversationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout id, and the result is cast to this type.
    return (NewConversationLayoutBinding)bind(component, view, R.layout.new_conversation_layout);
  }
}
