/*
 * Binds the handover_good_item layout, a LinearLayout holding three ImageViews and four TextViews,
 * to typed fields for a list row. Callers go through inflate, which inflates the layout and passes
 * it on, or call bind directly with an inflated row. bind resolves the seven children by id in a
 * fixed order and builds the binding only when every one is found; otherwise it throws naming the
 * first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class HandoverGoodItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView itemCheck;

@NonNull
public final ImageView itemJia;

@NonNull
public final ImageView itemJian;

@NonNull
public final TextView itemName;

@NonNull
public final TextView itemNumber;

@NonNull
public final TextView itemRealNumber;

@NonNull
public final TextView itemSpec;

private HandoverGoodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCheck,
        @NonNull ImageView itemJia, @NonNull ImageView itemJian, @NonNull TextView itemName,
        @NonNull TextView itemNumber, @NonNull TextView itemRealNumber, @NonNull TextView itemSpec) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemJia = itemJia;
    this.itemJian = itemJian;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemRealNumber = itemRealNumber;
    this.itemSpec = itemSpec;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

public static HandoverGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static HandoverGoodItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the row is attached separately when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.handover_good_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static HandoverGoodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // id tracks the current lookup so that a break from the labeled block leaves the failing
        // id; e.g. with itemJian missing, itemCheck and itemJia were found and the message names
        // itemJian.
        id = R.id.itemCheck;
        ImageView itemCheck = ViewBindings.findChildViewById(rootView, id);
        if (itemCheck == null) {
            break missingId;
        }

        id = R.id.itemJia;
        ImageView itemJia = ViewBindings.findChildViewById(rootView, id);
        if (itemJia == null) {
            break missingId;
        }

        id = R.id.itemJian;
        ImageView itemJian = ViewBindings.findChildViewById(rootView, id);
        if (itemJian == null) {
            break missingId;
        }

        id = R.id.itemName;
        TextView itemName = ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            break missingId;
        }

        id = R.id.itemNumber;
        TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
        if (itemNumber == null) {
            break missingId;
        }

        id = R.id.itemRealNumber;
        TextView itemRealNumber = ViewBindings.findChildViewById(rootView, id);
        if (itemRealNumber == null) {
            break missingId;
        }

        id = R.id.itemSpec;
        TextView itemSpec = ViewBindings.findChildViewById(rootView, id);
        if (itemSpec == null) {
            break missingId;
        }

        // Every lookup succeeded by this point, so all seven fields hold non-null views and the
        // root is cast to LinearLayout.
        return new HandoverGoodItemBinding((LinearLayout) rootView, itemCheck, itemJia, itemJian,
                itemName, itemNumber, itemRealNumber, itemSpec);
    }
    // The exception message carries the resource name of the id left in id, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
