/*
 * Holds typed references to the two children of the sent-message list-item layout, under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which checks image_main
 * before sent_message and throws naming the first one missing. So when both are absent, the error
 * names image_main.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

public final class SentMessageListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so a view of any class with this id satisfies bind.
     */
    @NonNull
    public final View imageMain;

    @NonNull
    public final TextView sentMessage;

    private SentMessageListItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View imageMain,
            @NonNull TextView sentMessage) {
        this.rootView = rootView;
        this.imageMain = imageMain;
        this.sentMessage = sentMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SentMessageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SentMessageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and adds the root itself when asked. A null parent with
        // attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.sent_message_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SentMessageListItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The first missing child breaks out to the throw below, with id naming that child.
        missingId: {
            id = R.id.image_main;
            View imageMain = ViewBindings.findChildViewById(rootView, id);
            if (imageMain == null) {
                break missingId;
            }

            id = R.id.sent_message;
            TextView sentMessage = ViewBindings.findChildViewById(rootView, id);
            if (sentMessage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new SentMessageListItemLayoutBinding((ConstraintLayout) rootView, imageMain, sentMessage);
        }
        // Converts the id to its resource name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
