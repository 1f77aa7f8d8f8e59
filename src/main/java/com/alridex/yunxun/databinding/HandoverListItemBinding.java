/*
 * Binds the handover_list_item layout, a LinearLayout with five TextViews, to typed fields for a
 * list row. The inflate overloads inflate the layout and hand it to bind; callers holding an
 * already inflated row can call bind directly. bind looks up the five ids in a fixed order and
 * returns a binding only when all are found, otherwise it throws with the name of the first
 * missing id.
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

public final class HandoverListItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView itemButton;

@NonNull
public final TextView itemContent;

@NonNull
public final TextView itemCreatetime;

@NonNull
public final TextView itemHousing;

@NonNull
public final TextView itemPerson;

private HandoverListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemButton,
        @NonNull TextView itemContent, @NonNull TextView itemCreatetime, @NonNull TextView itemHousing,
        @NonNull TextView itemPerson) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemContent = itemContent;
    this.itemCreatetime = itemCreatetime;
    this.itemHousing = itemHousing;
    this.itemPerson = itemPerson;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

public static HandoverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static HandoverListItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so layout params come from parent while adding the view is left to
    // the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.handover_list_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static HandoverListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block always reports the lookup
    // that just failed; e.g. if itemHousing is absent, the first three were found and id is
    // R.id.itemHousing.
    missingId: {
        id = R.id.itemButton;
        TextView itemButton = ViewBindings.findChildViewById(rootView, id);
        if (itemButton == null) {
            break missingId;
        }

        id = R.id.itemContent;
        TextView itemContent = ViewBindings.findChildViewById(rootView, id);
        if (itemContent == null) {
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

        id = R.id.itemPerson;
        TextView itemPerson = ViewBindings.findChildViewById(rootView, id);
        if (itemPerson == null) {
            break missingId;
        }

        // The root is cast, not found by id, so bind requires the passed view itself to be a
        // LinearLayout.
        return new HandoverListItemBinding((LinearLayout) rootView, itemButton, itemContent,
                itemCreatetime, itemHousing, itemPerson);
    }
    // getResourceName converts the int id to its resource name for the message; an id unknown to
    // these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
