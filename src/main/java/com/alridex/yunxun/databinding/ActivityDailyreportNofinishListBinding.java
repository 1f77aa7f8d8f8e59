/*
 * Wraps the activity_dailyreport_nofinish_list layout, exposing its back icon, action bar,
 * ListView and SmartRefreshLayout as final fields beneath a ConstraintLayout root. Callers get an
 * instance either from inflate, which creates the view tree and then calls bind, or from bind on a
 * tree they inflated themselves. bind looks up the four ids in a fixed order and constructs the
 * binding only when all are present; otherwise it throws with the resource name of the first one
 * missing.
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

/**
 * 日报未完成查询
 */
public final class ActivityDailyreportNofinishListBinding implements ViewBinding {
    /**
     * Private root, handed out only through getRoot.
     */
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
     * Called only by bind after all four lookups succeed, so no field can be null.
     */
    private ActivityDailyreportNofinishListBinding(@NonNull ConstraintLayout rootView,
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

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDailyreportNofinishListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDailyreportNofinishListBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // Attach is passed as false even when attachToParent is true, so inflate returns the
        // layout root itself rather than the parent it would otherwise return.
        View root = inflater.inflate(R.layout.activity_dailyreport_nofinish_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailyreportNofinishListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A break from any check below lands after this block with id naming the view that was not
        // found.
        missingId:
        {
            // Order matters only for reporting: if actionBack and listView are both absent,
            // actionBack is the one named.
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
            // The typed local casts the lookup result, so a view of a different class under this
            // id throws ClassCastException.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Succeeds only when the root passed in is a ConstraintLayout.
            return new ActivityDailyreportNofinishListBinding((ConstraintLayout) rootView, actionBack,
                    actionBar, listView, smartRefreshLayout);
        }
        // Converts the failing id to its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
