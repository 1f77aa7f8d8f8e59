/*
 * Holds typed references to the activity_feedback_reply_list layout, plus the ConstraintLayout
 * root. The views are a ListView, a SmartRefreshLayout, startDate and endDate TextViews,
 * startClear and endClear ImageViews, a search LinearLayout, actionBack, actionBar and main.
 * inflate builds the tree and passes its root to bind, which looks up nine ids under the root and
 * takes main from the root itself. It constructs only when nothing is missing; a missing id ends
 * in an exception naming it, so a returned binding has no null fields.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFeedbackReplyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ImageView endClear;

    @NonNull
    public final TextView endDate;

    @NonNull
    public final ListView listView;

    /**
     * Holds the same object as rootView, since bind fills it from the root rather than from a
     * lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final LinearLayout search;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final ImageView startClear;

    @NonNull
    public final TextView startDate;

    /**
     * Only bind calls this. startDate and endDate, and startClear and endClear, share types, so
     * swapping either pair here or in bind would still compile but cross the fields.
     */
    private ActivityFeedbackReplyListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView actionBack,
                                             @NonNull LinearLayout actionBar,
                                             @NonNull ImageView endClear, @NonNull TextView endDate,
                                             @NonNull ListView listView,
                                             @NonNull ConstraintLayout main,
                                             @NonNull LinearLayout search,
                                             @NonNull SmartRefreshLayout smartRefreshLayout,
                                             @NonNull ImageView startClear,
                                             @NonNull TextView startDate) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBar = actionBar;
        this.endClear = endClear;
        this.endDate = endDate;
        this.listView = listView;
        this.main = main;
        this.search = search;
        this.smartRefreshLayout = smartRefreshLayout;
        this.startClear = startClear;
        this.startDate = startDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackReplyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackReplyListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root, which bind casts to
        // ConstraintLayout and also uses as main.
        View root = inflater.inflate(R.layout.activity_feedback_reply_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackReplyListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first null lookup breaks to the throw with id still set to that view's id. Checks
        // follow field order, so a layout missing both endDate and startDate reports endDate.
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

            id = R.id.endClear;
            ImageView endClear = ViewBindings.findChildViewById(rootView, id);
            if (endClear == null) {
                break missingId;
            }

            id = R.id.endDate;
            TextView endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // main is the root view itself, so it gets no id lookup or null check;
            // findChildViewById searches only below the root and could not return it. This cast
            // runs before the later lookups, so a root that is not a ConstraintLayout fails here
            // with ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.search;
            LinearLayout search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.startClear;
            ImageView startClear = ViewBindings.findChildViewById(rootView, id);
            if (startClear == null) {
                break missingId;
            }

            id = R.id.startDate;
            TextView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            // rootView and main are passed as the same reference.
            return new ActivityFeedbackReplyListBinding((ConstraintLayout) rootView, actionBack,
                    actionBar, endClear, endDate, listView, main, search, smartRefreshLayout,
                    startClear, startDate);
        }
        // Reached only by break; the resource name of the failed id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
