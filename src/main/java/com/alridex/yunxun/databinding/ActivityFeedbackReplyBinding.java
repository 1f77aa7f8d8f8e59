/*
 * Holds typed references to the thirteen child views of the activity_feedback_reply layout, plus
 * the ConstraintLayout root. These include four EditTexts, two RecyclerViews, and houseNumber and
 * housing as TextViews with their LinearLayout parents. inflate builds the tree and passes its
 * root to bind, which looks up each id under the root in declaration order. It constructs only
 * when all thirteen are found; otherwise it throws naming the first missing id.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityFeedbackReplyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText feedback;

    @NonNull
    public final TextView houseNumber;

    @NonNull
    public final LinearLayout houseNumberParent;

    @NonNull
    public final TextView housing;

    @NonNull
    public final LinearLayout housingParent;

    @NonNull
    public final RecyclerView imageList1;

    @NonNull
    public final RecyclerView imageList2;

    @NonNull
    public final EditText name;

    @NonNull
    public final EditText nickname;

    @NonNull
    public final EditText reply;

    /**
     * Only bind calls this, with every argument already non-null. Several parameters share a type,
     * such as feedback, name, nickname and reply as EditText, or imageList1 and imageList2 as
     * RecyclerView. A reordering here or in bind's call would still compile but wire fields to the
     * wrong views.
     */
    private ActivityFeedbackReplyBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView actionBack,
                                         @NonNull LinearLayout actionBar, @NonNull Button button,
                                         @NonNull EditText feedback, @NonNull TextView houseNumber,
                                         @NonNull LinearLayout houseNumberParent,
                                         @NonNull TextView housing,
                                         @NonNull LinearLayout housingParent,
                                         @NonNull RecyclerView imageList1,
                                         @NonNull RecyclerView imageList2, @NonNull EditText name,
                                         @NonNull EditText nickname, @NonNull EditText reply) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBar = actionBar;
        this.button = button;
        this.feedback = feedback;
        this.houseNumber = houseNumber;
        this.houseNumberParent = houseNumberParent;
        this.housing = housing;
        this.housingParent = housingParent;
        this.imageList1 = imageList1;
        this.imageList2 = imageList2;
        this.name = name;
        this.nickname = nickname;
        this.reply = reply;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent,
        // which is what bind casts; a parent given here still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_feedback_reply, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackReplyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order, and the first null breaks to the throw with id holding that
        // view's id. For example, a layout lacking only reply passes twelve lookups and then
        // fails, and one lacking both housing and reply reports housing.
        missingId: {
            id = R.id.actionBack;
            ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
            if (actionBack == null) {
                break missingId;
            }

            id = R.id.actionBar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.feedback;
            EditText feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }

            id = R.id.houseNumber;
            // The assignment to TextView throws ClassCastException if the view with this id is not
            // a TextView.
            TextView houseNumber = ViewBindings.findChildViewById(rootView, id);
            if (houseNumber == null) {
                break missingId;
            }

            id = R.id.houseNumberParent;
            // Checked right after houseNumber, so a layout missing both reports houseNumber.
            LinearLayout houseNumberParent = ViewBindings.findChildViewById(rootView, id);
            if (houseNumberParent == null) {
                break missingId;
            }

            id = R.id.housing;
            TextView housing = ViewBindings.findChildViewById(rootView, id);
            if (housing == null) {
                break missingId;
            }

            id = R.id.housingParent;
            LinearLayout housingParent = ViewBindings.findChildViewById(rootView, id);
            if (housingParent == null) {
                break missingId;
            }

            id = R.id.imageList1;
            RecyclerView imageList1 = ViewBindings.findChildViewById(rootView, id);
            if (imageList1 == null) {
                break missingId;
            }

            id = R.id.imageList2;
            RecyclerView imageList2 = ViewBindings.findChildViewById(rootView, id);
            if (imageList2 == null) {
                break missingId;
            }

            // name, nickname and reply are all EditText, so the type gives no guard if their ids
            // point to each other's views; only the id tells them apart.
            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nickname;
            EditText nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.reply;
            EditText reply = ViewBindings.findChildViewById(rootView, id);
            if (reply == null) {
                break missingId;
            }

            // The root cast needs the layout root to be a ConstraintLayout and throws
            // ClassCastException otherwise, even after all thirteen lookups have passed.
            return new ActivityFeedbackReplyBinding((ConstraintLayout) rootView, actionBack,
                    actionBar, button, feedback, houseNumber, houseNumberParent, housing,
                    housingParent, imageList1, imageList2, name, nickname, reply);
        }
        // Reached only by break; getResourceName converts the int id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
