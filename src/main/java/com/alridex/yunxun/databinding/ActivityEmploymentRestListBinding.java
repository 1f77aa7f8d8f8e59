/*
 * Gives typed access to the activity_employment_rest_list layout: four child views, among them a
 * ListView and a SmartRefreshLayout, plus the ConstraintLayout root from getRoot. inflate creates
 * the tree and forwards its root to bind. bind resolves every id before the private constructor
 * runs, so callers either get all four views non-null or get an exception naming the first missing
 * one.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEmploymentRestListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ListView listView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Only bind calls this, with arguments in the same order as the fields and each one already
     * checked non-null.
     */
    private ActivityEmploymentRestListBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageView actionBack,
                                              @NonNull LinearLayout actionBar,
                                              @NonNull ListView listView,
                                              @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBar = actionBar;
        this.listView = listView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmploymentRestListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and attaches nothing, so placing getRoot anywhere is left to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmploymentRestListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root itself. Attaching is
        // done by hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_employment_rest_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmploymentRestListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Checks go in field order and stop at the first null. If only smartRefreshLayout is
        // missing, three lookups succeed and id holds R.id.smartRefreshLayout when the block is
        // left.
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

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            // Typed as SmartRefreshLayout, so a view with this id of any other class fails with
            // ClassCastException.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            return new ActivityEmploymentRestListBinding((ConstraintLayout) rootView, actionBack,
                    actionBar, listView, smartRefreshLayout);
        }
        // Reached only by break; the resource name of the failed id makes the NullPointerException
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
