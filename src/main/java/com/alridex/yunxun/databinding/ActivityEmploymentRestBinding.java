/*
 * Gives typed access to the views of the activity_employment_rest layout: a public final field for
 * each of seven child views, plus the ConstraintLayout root returned by getRoot. inflate builds
 * the view tree and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves every id before constructing, so a returned object never has a null
 * field; a missing id throws instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityEmploymentRestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ImageView actionList;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView date;

    @NonNull
    public final LinearLayout dateParent;

    @NonNull
    public final EditText remark;

    /**
     * Reached only from bind after every lookup has succeeded. Argument order must match that
     * call, because swapping same-typed views such as actionBack and actionList would still
     * compile.
     */
    private ActivityEmploymentRestBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
                                          @NonNull ImageView actionList, @NonNull Button button,
                                          @NonNull TextView date, @NonNull LinearLayout dateParent,
                                          @NonNull EditText remark) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBar = actionBar;
        this.actionList = actionList;
        this.button = button;
        this.date = date;
        this.dateParent = dateParent;
        this.remark = remark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmploymentRestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmploymentRestBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than the parent,
        // which bind needs; a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_employment_rest, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmploymentRestBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks to the throw below with id still naming that view, and the return
        // inside is the only success path. Lookups run in field order, so when both date and
        // remark are absent the message names date.
        missingId: {
            id = R.id.actionBack;
            // The lookup yields null when no descendant has this id; a view of another type fails
            // the assignment with ClassCastException.
            ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
            if (actionBack == null) {
                break missingId;
            }

            id = R.id.actionBar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.actionList;
            ImageView actionList = ViewBindings.findChildViewById(rootView, id);
            if (actionList == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.dateParent;
            LinearLayout dateParent = ViewBindings.findChildViewById(rootView, id);
            if (dateParent == null) {
                break missingId;
            }

            id = R.id.remark;
            EditText remark = ViewBindings.findChildViewById(rootView, id);
            if (remark == null) {
                break missingId;
            }

            // Requires the layout root itself to be a ConstraintLayout, otherwise this throws
            // ClassCastException.
            return new ActivityEmploymentRestBinding((ConstraintLayout) rootView, actionBack,
                    actionBar, actionList, button, date, dateParent, remark);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
