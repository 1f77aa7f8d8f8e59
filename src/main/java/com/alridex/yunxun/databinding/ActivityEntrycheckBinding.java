/*
 * Holds typed references to five child views of the activity_entrycheck layout, two of them
 * EditTexts named idcard and name, along with the ConstraintLayout root. Both inflate overloads
 * end in bind, which finds each view by id under the root and only then builds the object. If any
 * id is not found it throws, so no field is ever null.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityEntrycheckBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText idcard;

    @NonNull
    public final EditText name;

    /**
     * idcard and name are both EditText, so swapping them in this parameter list or in bind's call
     * would still compile yet wire each field to the other view.
     */
    private ActivityEntrycheckBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView actionBack,
                                      @NonNull LinearLayout actionBar,
                                      @NonNull Button button, @NonNull EditText idcard,
                                      @NonNull EditText name) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBar = actionBar;
        this.button = button;
        this.idcard = idcard;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEntrycheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEntrycheckBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false keeps the returned view as the layout root instead of the parent. The
        // explicit addView below then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_entrycheck, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEntrycheckBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Leaving this block by break means a lookup failed and id holds that view's id. For
        // example, a layout lacking idcard stops there after actionBack, actionBar and button were
        // found.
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

            id = R.id.idcard;
            EditText idcard = ViewBindings.findChildViewById(rootView, id);
            if (idcard == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root class throws ClassCastException
            // at this cast.
            return new ActivityEntrycheckBinding((ConstraintLayout) rootView, actionBack, actionBar,
                    button, idcard, name);
        }
        // The id is turned into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
