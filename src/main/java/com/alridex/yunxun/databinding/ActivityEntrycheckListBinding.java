/*
 * Holds typed references to the actionBack, actionBar and listView views of the
 * activity_entrycheck_list layout, plus its ConstraintLayout root. inflate creates the tree and
 * forwards its root to bind. bind finds all three ids before constructing, so a returned binding
 * has no null fields and a missing id throws an exception naming it.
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

public final class ActivityEntrycheckListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ListView listView;

    /**
     * Only bind calls this, after all three views were found.
     */
    private ActivityEntrycheckListBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView actionBack,
                                          @NonNull LinearLayout actionBar, @NonNull ListView listView) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBar = actionBar;
        this.listView = listView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEntrycheckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEntrycheckListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root that bind expects;
        // attaching happens below only on request.
        View root = inflater.inflate(R.layout.activity_entrycheck_list, parent, false);
        if (attachToParent) {
            // parent must be non-null here, otherwise this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEntrycheckListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first null lookup breaks out with id set to that view's id. Lookups run actionBack,
        // actionBar, listView, so only the first gap is reported.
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

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityEntrycheckListBinding((ConstraintLayout) rootView, actionBack,
                    actionBar, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
