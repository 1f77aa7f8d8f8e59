/*
 * Inflates or wraps the user_approve_reimburse_item layout and gives callers a LinearLayout root
 * plus twelve TextView children as final fields. Control always passes through bind, whether from
 * an inflate overload or directly with an existing view. Bind checks the twelve IDs one by one in
 * alphabetical field order and builds the binding only when all are present. Otherwise it throws
 * with the name of the first missing ID, so a partly matching layout never yields an object.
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

public final class UserApproveReimburseItemBinding implements ViewBinding {
    /**
     * Only getRoot exposes it. The LinearLayout type means bind casts the passed view and fails
     * for any other root class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * All twelve child fields are final and assigned only by the constructor, which bind reaches
     * only after every lookup found its view, so none is null.
     */
    @NonNull
    public final TextView itemButton;

    @NonNull
    public final TextView itemCate;
    @NonNull

    public final TextView itemCheck;
    @NonNull

    public final TextView itemCreatetime;
    @NonNull

    public final TextView itemHousing;
    @NonNull

    public final TextView itemMoney;
    @NonNull

    public final TextView itemPerson;
    @NonNull

    public final TextView itemRemark;
    @NonNull

    public final TextView itemStatus;
    @NonNull

    public final TextView itemTime;
    @NonNull

    public final TextView itemType;
    @NonNull

    public final TextView itemYear;

    private UserApproveReimburseItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemButton, @NonNull TextView itemCate, @NonNull TextView itemCheck,
            @NonNull TextView itemCreatetime, @NonNull TextView itemHousing,
            @NonNull TextView itemMoney, @NonNull TextView itemPerson, @NonNull TextView itemRemark,
            @NonNull TextView itemStatus, @NonNull TextView itemTime, @NonNull TextView itemType,
            @NonNull TextView itemYear) {
        this.rootView = rootView;
        this.itemButton = itemButton;
        this.itemCate = itemCate;
        this.itemCheck = itemCheck;
        this.itemCreatetime = itemCreatetime;
        this.itemHousing = itemHousing;
        this.itemMoney = itemMoney;
        this.itemPerson = itemPerson;
        this.itemRemark = itemRemark;
        this.itemStatus = itemStatus;
        this.itemTime = itemTime;
        this.itemType = itemType;
        this.itemYear = itemYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserApproveReimburseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment, leaving the root
        // free of any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserApproveReimburseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with attachToRoot false yields the item root with
        // LayoutParams suited to the parent. The manual addView then attaches it only on request,
        // and that call requires parent to be non-null.
        View root = inflater.inflate(R.layout.user_approve_reimburse_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserApproveReimburseItemBinding bind(@NonNull View rootView) {
        // Because id is set before each search, it always identifies the lookup that triggered a
        // break. The search covers rootView's children, not rootView.
        int id;
        missingId: {
            id = R.id.itemButton;
            TextView itemButton = ViewBindings.findChildViewById(rootView, id);
            if (itemButton == null) {
                break missingId;
            }

            id = R.id.itemCate;
            TextView itemCate = ViewBindings.findChildViewById(rootView, id);
            if (itemCate == null) {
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

            id = R.id.itemPerson;
            TextView itemPerson = ViewBindings.findChildViewById(rootView, id);
            if (itemPerson == null) {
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

            id = R.id.itemTime;
            TextView itemTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            id = R.id.itemType;
            TextView itemType = ViewBindings.findChildViewById(rootView, id);
            if (itemType == null) {
                break missingId;
            }

            // Last of the twelve checks. Only when it passes does control reach the constructor
            // call below.
            id = R.id.itemYear;
            TextView itemYear = ViewBindings.findChildViewById(rootView, id);
            if (itemYear == null) {
                break missingId;
            }

            return new UserApproveReimburseItemBinding((LinearLayout) rootView, itemButton,
                    itemCate, itemCheck, itemCreatetime, itemHousing, itemMoney, itemPerson,
                    itemRemark, itemStatus, itemTime, itemType, itemYear);
        }
        // Reports the first ID, in lookup order, whose view was null. For example, with itemButton
        // through itemHousing present but itemMoney absent, the message names
        // <package>:id/itemMoney, and later IDs such as itemYear are never examined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
