/*
 * Holds typed references to the views of the activity_dailyreport_list layout, whose root is a
 * ConstraintLayout, so callers reach the back icon, both date texts with their clear icons, the
 * search row and the refreshable list without repeated lookups. Both inflate overloads end in
 * bind, and an already inflated root can also be passed to bind directly. bind resolves the nine
 * ids in turn and builds an instance only when every one is found; otherwise it throws naming the
 * first absent id. Once built, none of the fields can change because all are final.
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

/**
 * 日报查询
 */
public final class ActivityDailyreportListBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached only through getRoot, which
     * ViewBinding requires.
     */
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

    @NonNull
    public final LinearLayout search;

    /**
     * The lookup result must be a SmartRefreshLayout or a subclass, since the typed assignment in
     * bind casts it.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final ImageView startClear;

    @NonNull
    public final TextView startDate;

    /**
     * Reachable only from bind, which passes views it has already checked for null, so every field
     * is set exactly once to a non-null view.
     */
    private ActivityDailyreportListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBack,
                                           @NonNull LinearLayout actionBar, @NonNull ImageView endClear,
                                           @NonNull TextView endDate, @NonNull ListView listView,
                                           @NonNull LinearLayout search, @NonNull SmartRefreshLayout smartRefreshLayout,
                                           @NonNull ImageView startClear, @NonNull TextView startDate) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBar = actionBar;
        this.endClear = endClear;
        this.endDate = endDate;
        this.listView = listView;
        this.search = search;
        this.smartRefreshLayout = smartRefreshLayout;
        this.startClear = startClear;
        this.startDate = startDate;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same instance bind received, which is the ancestor of every view held in the
        // fields.
        return rootView;
    }

    @NonNull
    public static ActivityDailyreportListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDailyreportListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout params be generated from it, but attach is fixed
        // at false so the returned View is the layout root and not the parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_dailyreport_list, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailyreportListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the failed
        // value; the return inside the block is the only way past it without an exception.
        missingId:
        {
            // Lookups run in field order, so when several views are absent the earliest here is
            // reported; with both endClear and startDate missing, the message names endClear.
            id = R.id.actionBack;
            // The generic result takes the local's declared type, so a view of another class under
            // this id fails with ClassCastException here rather than at the null check.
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

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // fails here even when all nine ids were found.
            return new ActivityDailyreportListBinding((ConstraintLayout) rootView, actionBack, actionBar,
                    endClear, endDate, listView, search, smartRefreshLayout, startClear, startDate);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so code that wants to catch a missing view must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
