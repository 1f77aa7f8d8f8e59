/*
 * Inflates the user_approve_property_confirm_item layout, or wraps a copy that is already
 * inflated, and keeps typed references to its LinearLayout root and nine TextView children. Both
 * inflate overloads end in bind. Bind is the only caller of the private constructor. It looks each
 * child up by ID in a fixed order and either returns a fully filled binding or throws, naming the
 * first ID it could not find. The instance holds nothing beyond these view references, so each
 * binding belongs to exactly one inflated view tree.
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

public final class UserApprovePropertyConfirmItemBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. Its LinearLayout type is why bind casts the view
     * it receives, so a root of any other class fails with a ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is final and set once from bind. Bind refuses to construct the object
     * unless every lookup succeeded, so no field is null in a returned binding.
     */
    @NonNull
    public final TextView itemCreatetime;

    @NonNull
    public final TextView itemHouse;

    @NonNull
    public final TextView itemHousing;

    @NonNull
    public final TextView itemOrderno;

    @NonNull
    public final TextView itemPay;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final TextView itemReject;

    @NonNull
    public final TextView itemStatus;

    @NonNull
    public final TextView itemType;

    private UserApprovePropertyConfirmItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemCreatetime, @NonNull TextView itemHouse,
            @NonNull TextView itemHousing, @NonNull TextView itemOrderno, @NonNull TextView itemPay,
            @NonNull TextView itemPrice, @NonNull TextView itemReject, @NonNull TextView itemStatus,
            @NonNull TextView itemType) {
        this.rootView = rootView;
        this.itemCreatetime = itemCreatetime;
        this.itemHouse = itemHouse;
        this.itemHousing = itemHousing;
        this.itemOrderno = itemOrderno;
        this.itemPay = itemPay;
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
    public static UserApprovePropertyConfirmItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container and is left detached for
        // the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserApprovePropertyConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams for the root from the parent's type.
        // Passing false makes the call return the item root rather than the parent. Attaching is
        // then done by hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.user_approve_property_confirm_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserApprovePropertyConfirmItemBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break out of the labeled block it still
        // holds the ID that was not found. findChildViewById searches only below rootView, never
        // rootView itself.
        int id;
        missingId: {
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

            id = R.id.itemPay;
            TextView itemPay = ViewBindings.findChildViewById(rootView, id);
            if (itemPay == null) {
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

            return new UserApprovePropertyConfirmItemBinding((LinearLayout) rootView, itemCreatetime,
                    itemHouse, itemHousing, itemOrderno, itemPay, itemPrice, itemReject,
                    itemStatus, itemType);
        }
        // Only the first missing ID in lookup order is reported. For example, if itemCreatetime
        // exists but itemHouse does not, id equals R.id.itemHouse at the break, and the message
        // ends in a name of the form <package>:id/itemHouse.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
