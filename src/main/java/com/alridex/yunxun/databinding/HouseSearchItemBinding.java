/*
 * Binds the house_search_item layout, a LinearLayout holding one Button and eight TextViews, to
 * typed fields for a search result row. Callers either inflate the layout through an inflate
 * overload, which ends in bind, or pass an already inflated row to bind. bind resolves the nine
 * children by id in a fixed order, starting with the Button, and builds the binding only when
 * every lookup succeeds. On the first miss it stops and throws an exception naming that id, so
 * later views are never looked up.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class HouseSearchItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button itemButton;

@NonNull
public final TextView itemHouseArea;

@NonNull
public final TextView itemHouseNumber;

@NonNull
public final TextView itemIdcard;

@NonNull
public final TextView itemMobile;

@NonNull
public final TextView itemName;

@NonNull
public final TextView itemRemark;

@NonNull
public final TextView itemUsemobile;

@NonNull
public final TextView itemUsename;

private HouseSearchItemBinding(@NonNull LinearLayout rootView, @NonNull Button itemButton,
        @NonNull TextView itemHouseArea, @NonNull TextView itemHouseNumber, @NonNull TextView itemIdcard,
        @NonNull TextView itemMobile, @NonNull TextView itemName, @NonNull TextView itemRemark,
        @NonNull TextView itemUsemobile, @NonNull TextView itemUsename) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemHouseArea = itemHouseArea;
    this.itemHouseNumber = itemHouseNumber;
    this.itemIdcard = itemIdcard;
    this.itemMobile = itemMobile;
    this.itemName = itemName;
    this.itemRemark = itemRemark;
    this.itemUsemobile = itemUsemobile;
    this.itemUsename = itemUsename;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

public static HouseSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static HouseSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the row is attached afterwards when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.house_search_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static HouseSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the nine lookups and a null result breaks out at once, so id names
    // the first missing view; e.g. if itemRemark is absent, the six lookups before it succeeded
    // and the message names itemRemark.
    missingId: {
        id = R.id.itemButton;
        Button itemButton = ViewBindings.findChildViewById(rootView, id);
        if (itemButton == null) {
            break missingId;
        }

        id = R.id.itemHouseArea;
        TextView itemHouseArea = ViewBindings.findChildViewById(rootView, id);
        if (itemHouseArea == null) {
            break missingId;
        }

        id = R.id.itemHouseNumber;
        TextView itemHouseNumber = ViewBindings.findChildViewById(rootView, id);
        if (itemHouseNumber == null) {
            break missingId;
        }

        id = R.id.itemIdcard;
        TextView itemIdcard = ViewBindings.findChildViewById(rootView, id);
        if (itemIdcard == null) {
            break missingId;
        }

        id = R.id.itemMobile;
        TextView itemMobile = ViewBindings.findChildViewById(rootView, id);
        if (itemMobile == null) {
            break missingId;
        }

        id = R.id.itemName;
        TextView itemName = ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            break missingId;
        }

        id = R.id.itemRemark;
        TextView itemRemark = ViewBindings.findChildViewById(rootView, id);
        if (itemRemark == null) {
            break missingId;
        }

        id = R.id.itemUsemobile;
        TextView itemUsemobile = ViewBindings.findChildViewById(rootView, id);
        if (itemUsemobile == null) {
            break missingId;
        }

        id = R.id.itemUsename;
        TextView itemUsename = ViewBindings.findChildViewById(rootView, id);
        if (itemUsename == null) {
            break missingId;
        }

        // All nine views were found by this point, so the annotated non-null fields hold, and the
        // root is cast to LinearLayout.
        return new HouseSearchItemBinding((LinearLayout) rootView, itemButton, itemHouseArea,
                itemHouseNumber, itemIdcard, itemMobile, itemName, itemRemark, itemUsemobile,
                itemUsename);
    }
    // getResourceName turns the int id into its resource name, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
