/*
 * Binds the user_item layout, exposing an inner LinearLayout and a TextView alongside the root.
 * The inflate overloads delegate to bind. bind requires both children and throws with the missing
 * resource's name when either lookup fails.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class UserItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A LinearLayout child found by id; it is a separate view from rootView even though both are
     * LinearLayouts.
     */
    public final LinearLayout itemParent;

    public final TextView itemText;

    private UserItemBinding(LinearLayout rootView, LinearLayout itemParent, TextView itemText) {
        this.rootView = rootView;
        this.itemParent = itemParent;
        this.itemText = itemText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent, as in the one-argument inflate, inflates the row without parent layout
        // params and skips attaching.
        View root = inflater.inflate(R.layout.user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run itemParent first, then itemText. A break leaves id on the first failure,
        // so a missing itemParent is reported even if itemText is also absent.
        missingId: {
            id = R.id.itemParent;
            LinearLayout itemParent = ViewBindings.findChildViewById(rootView, id);
            if (itemParent != null) {
                id = R.id.itemText;
                TextView itemText = ViewBindings.findChildViewById(rootView, id);
                if (itemText != null) {
                    // rootView is cast without a check; the binding's fields assume the layout's
                    // root is a LinearLayout.
                    return new UserItemBinding((LinearLayout) rootView, itemParent, itemText);
                }
                break missingId;
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
