/*
 * Holds typed references to the six child views of the sent-message layout, which sit under a
 * ConstraintLayout root. inflate builds the view tree and passes the new root to bind. bind looks
 * up each child by id in a fixed order and creates the holder only when all six are found;
 * otherwise it throws with the name of the first missing id. Callers then read the public view
 * fields directly and use getRoot for the top-level view.
 */
package com.pelrotix.nursegrid.android.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrotix.nursegrid.android.web.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SentMessageLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout imageMain;

    @NonNull
    public final TextView senderFirstLetterMain;

    @NonNull
    public final CircleImageView senderIconImage;

    @NonNull
    public final CircleImageView senderIconPlaceholder;

    @NonNull
    public final TextView sentMessage;

    @NonNull
    public final TextView sentTimeToken;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private SentMessageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout imageMain,
            @NonNull TextView senderFirstLetterMain, @NonNull CircleImageView senderIconImage,
            @NonNull CircleImageView senderIconPlaceholder, @NonNull TextView sentMessage,
            @NonNull TextView sentTimeToken) {
        this.rootView = rootView;
        this.imageMain = imageMain;
        this.senderFirstLetterMain = senderFirstLetterMain;
        this.senderIconImage = senderIconImage;
        this.senderIconPlaceholder = senderIconPlaceholder;
        this.sentMessage = sentMessage;
        this.sentTimeToken = sentTimeToken;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent-derived layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, even when attaching. The parent only supplies
        // layout params, and the add happens explicitly below. This way bind receives the new root
        // rather than the parent.
        View root = inflater.inflate(R.layout.sent_message_layout, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SentMessageLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path below, and id still
        // holds the id that was not found. Reaching the return means all six children were found.
        missingId: {
            id = R.id.image_main;
            FrameLayout imageMain = ViewBindings.findChildViewById(rootView, id);
            if (imageMain == null) {
                break missingId;
            }

            id = R.id.sender_first_letter_main;
            TextView senderFirstLetterMain = ViewBindings.findChildViewById(rootView, id);
            if (senderFirstLetterMain == null) {
                break missingId;
            }

            id = R.id.sender_icon_image;
            CircleImageView senderIconImage = ViewBindings.findChildViewById(rootView, id);
            if (senderIconImage == null) {
                break missingId;
            }

            id = R.id.sender_icon_placeholder;
            CircleImageView senderIconPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (senderIconPlaceholder == null) {
                break missingId;
            }

            id = R.id.sent_message;
            TextView sentMessage = ViewBindings.findChildViewById(rootView, id);
            if (sentMessage == null) {
                break missingId;
            }

            id = R.id.sent_time_token;
            TextView sentTimeToken = ViewBindings.findChildViewById(rootView, id);
            if (sentTimeToken == null) {
                break missingId;
            }

            // Passes the views in constructor order; several share a type, so swapping two would
            // still compile.
            return new SentMessageLayoutBinding((ConstraintLayout) rootView, imageMain, senderFirstLetterMain,
                    senderIconImage, senderIconPlaceholder, sentMessage, sentTimeToken);
        }
        // Turns the numeric id into its resource name so the message names the view. For example,
        // if only the time child is absent, the message names the sent_time_token entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
