/*
 * Gives typed access to the activity_decoration_apply_contract layout: a back icon, an action bar
 * and eight TextViews named contract1 to contract8, all under a ConstraintLayout root. inflate
 * builds the view tree and passes its root to bind; bind can also wrap a tree inflated by other
 * means. bind resolves the ten ids in a fixed order and calls the private constructor only when
 * all are found, otherwise it throws with the resource name of the first absent one.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityDecorationApplyContractBinding implements ViewBinding {
    /**
     * Private root; the only way out is getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final LinearLayout actionBar;

    /**
     * Each contract field is looked up by its own id, so the layout must define all eight; any
     * single gap makes bind throw.
     */
    @NonNull
    public final TextView contract1;

    @NonNull
    public final TextView contract2;

    @NonNull
    public final TextView contract3;

    @NonNull
    public final TextView contract4;

    @NonNull
    public final TextView contract5;

    @NonNull
    public final TextView contract6;

    @NonNull
    public final TextView contract7;

    @NonNull
    public final TextView contract8;

    /**
     * Invoked only from bind after every lookup has returned a view, so none of the eleven fields
     * is null.
     */
    private ActivityDecorationApplyContractBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBack,
                                                   @NonNull LinearLayout actionBar, @NonNull TextView contract1,
                                                   @NonNull TextView contract2, @NonNull TextView contract3,
                                                   @NonNull TextView contract4, @NonNull TextView contract5,
                                                   @NonNull TextView contract6, @NonNull TextView contract7,
                                                   @NonNull TextView contract8) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBar = actionBar;
        this.contract1 = contract1;
        this.contract2 = contract2;
        this.contract3 = contract3;
        this.contract4 = contract4;
        this.contract5 = contract5;
        this.contract6 = contract6;
        this.contract7 = contract7;
        this.contract8 = contract8;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the exact root passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityDecorationApplyContractBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDecorationApplyContractBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout root rather than
        // parent; attaching happens below when requested.
        View root = inflater.inflate(R.layout.activity_decoration_apply_contract, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true would fail here, so callers must supply a
            // parent in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDecorationApplyContractBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // On any failed lookup control jumps past this block with id naming the missing view; only
        // the return inside it avoids the exception.
        missingId:
        {
            // Checks run in field order; if contract3 and contract7 are both missing, contract3 is
            // the id reported.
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

            id = R.id.contract1;
            // The typed local casts the generic lookup result, so a non-TextView under this id
            // raises ClassCastException here.
            TextView contract1 = ViewBindings.findChildViewById(rootView, id);
            if (contract1 == null) {
                break missingId;
            }

            id = R.id.contract2;
            TextView contract2 = ViewBindings.findChildViewById(rootView, id);
            if (contract2 == null) {
                break missingId;
            }

            id = R.id.contract3;
            TextView contract3 = ViewBindings.findChildViewById(rootView, id);
            if (contract3 == null) {
                break missingId;
            }

            id = R.id.contract4;
            TextView contract4 = ViewBindings.findChildViewById(rootView, id);
            if (contract4 == null) {
                break missingId;
            }

            id = R.id.contract5;
            TextView contract5 = ViewBindings.findChildViewById(rootView, id);
            if (contract5 == null) {
                break missingId;
            }

            id = R.id.contract6;
            TextView contract6 = ViewBindings.findChildViewById(rootView, id);
            if (contract6 == null) {
                break missingId;
            }

            id = R.id.contract7;
            TextView contract7 = ViewBindings.findChildViewById(rootView, id);
            if (contract7 == null) {
                break missingId;
            }

            id = R.id.contract8;
            TextView contract8 = ViewBindings.findChildViewById(rootView, id);
            if (contract8 == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout or this cast fails.
            return new ActivityDecorationApplyContractBinding((ConstraintLayout) rootView, actionBack, actionBar,
                    contract1, contract2, contract3, contract4, contract5, contract6, contract7, contract8);
        }
        // Resolves the failing id to its full resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces as a NullPointerException, which is the type a caller must catch for a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
