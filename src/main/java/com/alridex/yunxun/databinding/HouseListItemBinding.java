/*
 * Binds the house_list_item layout, a LinearLayout with two TextViews, to typed fields. The
 * inflate overloads inflate the layout and call bind, which finds itemHouseNumber and then
 * itemName and builds the binding only if both exist, otherwise throwing with the missing id's
 * resource name.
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

public final class HouseListItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView itemHouseNumber;

@NonNull
public final TextView itemName;

private HouseListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemHouseNumber,
        @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemHouseNumber = itemHouseNumber;
    this.itemName = itemName;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

public static HouseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static HouseListItemBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only reads parent for layout params; the add below
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.house_list_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static HouseListItemBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to it; e.g. a missing itemName after a
    // found itemHouseNumber leaves id as R.id.itemName.
    missingId: {
        id = R.id.itemHouseNumber;
        TextView itemHouseNumber = ViewBindings.findChildViewById(rootView, id);
        if (itemHouseNumber == null) {
            break missingId;
        }

        id = R.id.itemName;
        TextView itemName = ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            break missingId;
        }

        return new HouseListItemBinding((LinearLayout) rootView, itemHouseNumber, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
