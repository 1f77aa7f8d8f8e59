/*
 * Binds the activity_decoration_apply_list layout's back icon, action bar, button, two
 * LinearLayouts named emptyLayout and listLayout, a ListView and a SmartRefreshLayout to final
 * fields under a ConstraintLayout root. Both inflate overloads create the tree and call bind,
 * which may also be given a root inflated elsewhere. bind looks up the seven ids in order,
 * constructing the binding only when every view exists, and otherwise throws with the resource
 * name of the first missing id.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityDecorationApplyListBinding implements ViewBinding {
    /**
     * Root view, private and exposed through getRoot alone.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final Button button;

    /**
     * emptyLayout and listLayout are resolved by separate ids, so both must exist in the layout
     * for bind to succeed.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final ListView listView;

    /**
     * The view under this id must be a SmartRefreshLayout or subclass; the typed assignment in
     * bind casts it.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Only bind reaches this, after all seven lookups succeed, so each field is non-null.
     */
    private ActivityDecorationApplyListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBack,
                                               @NonNull LinearLayout actionBar, @NonNull Button button,
                                               @NonNull LinearLayout emptyLayout, @NonNull LinearLayout listLayout,
                                               @NonNull ListView listView, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBar = actionBar;
        this.button = button;
        this.emptyLayout = emptyLayout;
        this.listLayout = listLayout;
        this.listView = listView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Gives back the same root that bind was called with.
        return rootView;
    }

    @NonNull
    public static ActivityDecorationApplyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDecorationApplyListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach as false keeps the return value the layout root, which bind requires,
        // while parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_decoration_apply_list, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent for this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDecorationApplyListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Breaking out of this block on any null lookup leaves id at the failing value for the
        // message below.
        missingId:
        {
            // Order decides the report: with button and listView both missing, the exception names
            // button.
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

            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.listLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Requires the inflated root to be a ConstraintLayout.
            return new ActivityDecorationApplyListBinding((ConstraintLayout) rootView, actionBack, actionBar,
                    button, emptyLayout, listLayout, listView, smartRefreshLayout);
        }
        // Converts the numeric id into its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so catch that type to handle a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
