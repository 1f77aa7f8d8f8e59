/*
 * Binds the home_item layout, a LinearLayout holding an ImageView and a TextView, to typed fields.
 * The inflate overloads inflate the layout and pass it to bind. bind finds itemIcon and itemText
 * by id, reuses the root view as itemParent instead of searching for it, and throws naming the
 * first id it cannot find.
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

public final class HomeItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView itemIcon;

/**
 * itemParent and rootView refer to the same LinearLayout, so changes made through either affect
 * the whole row.
 */
@NonNull
public final LinearLayout itemParent;

@NonNull
public final TextView itemText;

private HomeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIcon,
        @NonNull LinearLayout itemParent, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemParent = itemParent;
    this.itemText = itemText;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; adding happens after, and only with a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static HomeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.itemIcon;
        ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
        if (itemIcon == null) {
            break missingId;
        }

        // The root layout itself serves as itemParent
        LinearLayout itemParent = (LinearLayout) rootView;

        id = R.id.itemText;
        TextView itemText = ViewBindings.findChildViewById(rootView, id);
        if (itemText == null) {
            break missingId;
        }

        // rootView is passed both as the root and as itemParent, so getRoot() and itemParent
        // return the same object.
        return new HomeItemBinding((LinearLayout) rootView, itemIcon, itemParent, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
