/*
 * Binds the activity_property_record layout: the back button and action bar, a ListView, and the
 * SmartRefreshLayout that holds it. The inflate methods hand the inflated root to bind. bind
 * resolves the four ids in field order and either returns the binding or throws a
 * NullPointerException naming the first absent id.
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

public final class ActivityPropertyRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ListView listView;

    /**
     * The binding stores this reference only. Refresh and load listeners, and the ListView's
     * adapter, are not set here.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private ActivityPropertyRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBack,
            @NonNull LinearLayout actionBar, @NonNull ListView listView,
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
    public static ActivityPropertyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPropertyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root, not the parent. The root is
        // then added by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_property_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPropertyRecordBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is then reported below.
        int id;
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

            // This is the final lookup. It reports this id only if the three ids before it were
            // all found.
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            return new ActivityPropertyRecordBinding((ConstraintLayout) rootView, actionBack, actionBar,
                    listView, smartRefreshLayout);
        }
        // For example, if listView is absent, id holds R.id.listView, and the exception message
        // carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
