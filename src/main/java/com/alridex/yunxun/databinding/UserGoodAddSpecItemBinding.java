/*
 * Inflates or wraps the user_good_add_spec_item layout, exposing a LinearLayout root, three
 * EditTexts and two ImageViews. Inflation flows into bind, which finds the five children by ID in
 * order and passes them to the private constructor. If a child is missing it throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class UserGoodAddSpecItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Five final child fields, each set once by bind's call to the constructor and never null in a
     * returned binding.
     */
    @NonNull
    public final ImageView itemAdd;

    /**
     * Typed EditText, so the view under this ID must be an EditText or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText itemName;

    @NonNull
    public final EditText itemNumber;

    @NonNull
    public final EditText itemPrice;

    @NonNull
    public final ImageView itemRemove;

    private UserGoodAddSpecItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAdd,
            @NonNull EditText itemName, @NonNull EditText itemNumber, @NonNull EditText itemPrice,
            @NonNull ImageView itemRemove) {
        this.rootView = rootView;
        this.itemAdd = itemAdd;
        this.itemName = itemName;
        this.itemNumber = itemNumber;
        this.itemPrice = itemPrice;
        this.itemRemove = itemRemove;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserGoodAddSpecItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserGoodAddSpecItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides LayoutParams for the root, while attachToRoot false makes the
        // inflater return the root itself. addView afterwards needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.user_good_add_spec_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserGoodAddSpecItemBinding bind(@NonNull View rootView) {
        // id is updated before each search so a break leaves it pointing at the view that was not
        // found among rootView's descendants.
        int id;
        missingId: {
            id = R.id.itemAdd;
            ImageView itemAdd = ViewBindings.findChildViewById(rootView, id);
            if (itemAdd == null) {
                break missingId;
            }

            id = R.id.itemName;
            EditText itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.itemNumber;
            EditText itemNumber = ViewBindings.findChildViewById(rootView, id);
            if (itemNumber == null) {
                break missingId;
            }

            id = R.id.itemPrice;
            EditText itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.itemRemove;
            ImageView itemRemove = ViewBindings.findChildViewById(rootView, id);
            if (itemRemove == null) {
                break missingId;
            }

            return new UserGoodAddSpecItemBinding((LinearLayout) rootView, itemAdd, itemName,
                    itemNumber, itemPrice, itemRemove);
        }
        // For example, if itemAdd and itemName are found but itemNumber is not, the message names
        // <package>:id/itemNumber, and itemPrice and itemRemove are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
