/*
 * Inflates or wraps the user_approve_property_item layout and exposes its LinearLayout root, one
 * nested LinearLayout (itemAction) and nine TextViews as final fields. The two inflate overloads
 * funnel into bind, which resolves every child by ID in declaration order before calling the
 * private constructor. If any child is absent, no binding is created and a NullPointerException
 * names the first absent ID. Callers must call getRoot to place or reuse the tree.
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

public final class UserApprovePropertyItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed LinearLayout, so bind's cast requires the layout's top
     * element to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike the other children this is a LinearLayout, so the layout must declare a LinearLayout
     * with this ID for bind to succeed.
     */
    @NonNull
    public final LinearLayout itemAction;

    @NonNull
    public final TextView itemCheck;

    @NonNull
    public final TextView itemCreatetime;

    @NonNull
    public final TextView itemHouse;

    @NonNull
    public final TextView itemHousing;

    @NonNull
    public final TextView itemOrderno;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final TextView itemReject;

    @NonNull
    public final TextView itemStatus;

    @NonNull
    public final TextView itemType;

    private UserApprovePropertyItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemAction, @NonNull TextView itemCheck,
            @NonNull TextView itemCreatetime, @NonNull TextView itemHouse,
            @NonNull TextView itemHousing, @NonNull TextView itemOrderno, @NonNull TextView itemPrice,
            @NonNull TextView itemReject, @NonNull TextView itemStatus, @NonNull TextView itemType) {
        this.rootView = rootView;
        this.itemAction = itemAction;
        this.itemCheck = itemCheck;
        this.itemCreatetime = itemCreatetime;
        this.itemHouse = itemHouse;
        this.itemHousing = itemHousing;
        this.itemOrderno = itemOrderno;
        this.itemPrice = itemPrice;
        this.itemReject = itemReject;
        this.itemStatus = itemStatus;
        this.itemType = itemType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserApprovePropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment. The root keeps whatever LayoutParams the
        // inflater gives it without a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserApprovePropertyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied only for LayoutParams. With attachToRoot false the inflater
        // returns the item root itself, and addView below attaches it when asked. That step
        // dereferences parent, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.user_approve_property_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserApprovePropertyItemBinding bind(@NonNull View rootView) {
        // Each step stores the ID first and then searches rootView's descendants. A null result
        // leaves the labeled block with id still naming the view that failed.
        int id;
        missingId: {
            id = R.id.itemAction;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment. A view of another class under this ID throws ClassCastException here
            // rather than reaching the missing-ID path.
            LinearLayout itemAction = ViewBindings.findChildViewById(rootView, id);
            if (itemAction == null) {
                break missingId;
            }

            id = R.id.itemCheck;
            TextView itemCheck = ViewBindings.findChildViewById(rootView, id);
            if (itemCheck == null) {
                break missingId;
            }

            id = R.id.itemCreatetime;
            TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
            if (itemCreatetime == null) {
                break missingId;
            }

            id = R.id.itemHouse;
            TextView itemHouse = ViewBindings.findChildViewById(rootView, id);
            if (itemHouse == null) {
                break missingId;
            }

            id = R.id.itemHousing;
            TextView itemHousing = ViewBindings.findChildViewById(rootView, id);
            if (itemHousing == null) {
                break missingId;
            }

            id = R.id.itemOrderno;
            TextView itemOrderno = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderno == null) {
                break missingId;
            }

            id = R.id.itemPrice;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            id = R.id.itemReject;
            TextView itemReject = ViewBindings.findChildViewById(rootView, id);
            if (itemReject == null) {
                break missingId;
            }

            id = R.id.itemStatus;
            TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemStatus == null) {
                break missingId;
            }

            id = R.id.itemType;
            TextView itemType = ViewBindings.findChildViewById(rootView, id);
            if (itemType == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null views.
            return new UserApprovePropertyItemBinding((LinearLayout) rootView, itemAction,
                    itemCheck, itemCreatetime, itemHouse, itemHousing, itemOrderno, itemPrice,
                    itemReject, itemStatus, itemType);
        }
        // Turns the numeric ID into its resource name for the message. For example, if itemAction
        // and itemCheck resolve but itemCreatetime does not, the exception reports
        // <package>:id/itemCreatetime and no later IDs are checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
