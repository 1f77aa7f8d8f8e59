/*
 * Binds the housing_item layout, a LinearLayout with one TextView, to typed fields. The inflate
 * overloads inflate the layout and pass it to bind, which finds itemName by id, reuses the root as
 * itemParent, and throws naming itemName if it is missing.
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

public final class HousingItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView itemName;

/**
 * Holds the same LinearLayout as rootView, so it and getRoot() return one object.
 */
@NonNull
public final LinearLayout itemParent;

private HousingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
        @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemParent = itemParent;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

public static HousingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static HousingItemBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.housing_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static HousingItemBinding bind(@NonNull View rootView) {
    int id;
    // Only itemName is searched for, so it is the only id the exception can report.
    missingId: {
        id = R.id.itemName;
        TextView itemName = ViewBindings.findChildViewById(rootView, id);
        if (itemName == null) {
            break missingId;
        }

        // The root layout itself serves as itemParent
        LinearLayout itemParent = (LinearLayout) rootView;

        return new HousingItemBinding((LinearLayout) rootView, itemName, itemParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
