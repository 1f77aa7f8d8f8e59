/*
 * Inflates or wraps the user_approve_shouzhi_item layout and holds its LinearLayout root and nine
 * TextView children as final fields. The inflate overloads build the view tree and hand it to
 * bind. Bind resolves the children by ID in a fixed order and only then calls the private
 * constructor. A missing child stops the process with a NullPointerException naming that ID, so
 * callers either get every reference or no binding at all.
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

public final class UserApproveShouzhiItemBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the incoming view to LinearLayout to fill it, so the
     * layout's root must be of that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The child fields are final, assigned once, and non-null in any returned binding, because
     * bind throws before construction if a lookup fails.
     */
    @NonNull
    public final TextView itemAccount;
    @NonNull
    public final TextView itemBill;
    @NonNull
    public final TextView itemButton;
    @NonNull
    public final TextView itemCheck;
    @NonNull
    public final TextView itemCreatetime;
    @NonNull
    public final TextView itemHousing;
    @NonNull
    public final TextView itemMoney;
    @NonNull
    public final TextView itemRemark;
    @NonNull
    public final TextView itemStatus;

    private UserApproveShouzhiItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemAccount, @NonNull TextView itemBill, @NonNull TextView itemButton,
            @NonNull TextView itemCheck, @NonNull TextView itemCreatetime,
            @NonNull TextView itemHousing, @NonNull TextView itemMoney, @NonNull TextView itemRemark,
            @NonNull TextView itemStatus) {
        this.rootView = rootView;
        this.itemAccount = itemAccount;
        this.itemBill = itemBill;
        this.itemButton = itemButton;
        this.itemCheck = itemCheck;
        this.itemCreatetime = itemCreatetime;
        this.itemHousing = itemHousing;
        this.itemMoney = itemMoney;
        this.itemRemark = itemRemark;
        this.itemStatus = itemStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserApproveShouzhiItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflation without a parent: no container LayoutParams and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserApproveShouzhiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater only so the root receives matching LayoutParams.
        // attachToRoot is false so this returns the item root; attachment happens by addView,
        // which fails on a null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.user_approve_shouzhi_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserApproveShouzhiItemBinding bind(@NonNull View rootView) {
        // id tracks the current lookup and is read after the labeled block only when a lookup
        // returned null. Lookups cover descendants of rootView only.
        int id;
        missingId: {
            id = R.id.itemAccount;
            TextView itemAccount = ViewBindings.findChildViewById(rootView, id);
            if (itemAccount == null) {
                break missingId;
            }

            id = R.id.itemBill;
            TextView itemBill = ViewBindings.findChildViewById(rootView, id);
            if (itemBill == null) {
                break missingId;
            }

            id = R.id.itemButton;
            TextView itemButton = ViewBindings.findChildViewById(rootView, id);
            if (itemButton == null) {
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

            id = R.id.itemHousing;
            TextView itemHousing = ViewBindings.findChildViewById(rootView, id);
            if (itemHousing == null) {
                break missingId;
            }

            id = R.id.itemMoney;
            TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
            if (itemMoney == null) {
                break missingId;
            }

            id = R.id.itemRemark;
            TextView itemRemark = ViewBindings.findChildViewById(rootView, id);
            if (itemRemark == null) {
                break missingId;
            }

            id = R.id.itemStatus;
            TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemStatus == null) {
                break missingId;
            }

            // Runs only once all nine children were found. The root cast depends on the layout's
            // top element being a LinearLayout.
            return new UserApproveShouzhiItemBinding((LinearLayout) rootView, itemAccount, itemBill,
                    itemButton, itemCheck, itemCreatetime, itemHousing, itemMoney, itemRemark,
                    itemStatus);
        }
        // Checking stops at the first absent view. For example, if itemAccount resolves but
        // itemBill does not, the message names <package>:id/itemBill, even when other IDs after it
        // are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
