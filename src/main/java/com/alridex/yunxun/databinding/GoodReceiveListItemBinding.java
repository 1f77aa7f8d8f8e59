/*
 * Binds the good_receive_list_item layout, a LinearLayout root holding eight TextViews, to typed
 * fields so row code can fill them without repeated id lookups. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or hand an already inflated row
 * straight to bind. bind resolves every child by id in a fixed order and builds the binding only
 * when all eight are found; otherwise it throws an exception naming the first id it could not
 * find.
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

public final class GoodReceiveListItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView itemButton;

@NonNull
public final TextView itemCreatetime;

@NonNull
public final TextView itemName;

@NonNull
public final TextView itemNumber;

@NonNull
public final TextView itemPerson;

@NonNull
public final TextView itemSpec;

@NonNull
public final TextView itemStatus;

@NonNull
public final TextView itemType;

private GoodReceiveListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemButton,
        @NonNull TextView itemCreatetime, @NonNull TextView itemName, @NonNull TextView itemNumber,
        @NonNull TextView itemPerson, @NonNull TextView itemSpec, @NonNull TextView itemStatus,
        @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemCreatetime = itemCreatetime;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemPerson = itemPerson;
    this.itemSpec = itemSpec;
    this.itemStatus = itemStatus;
    this.itemType = itemType;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

/**
 * Inflates with no parent, so the root's layout_ attributes get no container to build layout
 * params from, and the view is not attached anywhere.
 */
public static GoodReceiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static GoodReceiveListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Adding happens separately, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.good_receive_list_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static GoodReceiveListItemBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so a failed lookup that breaks out of the
    // labeled block leaves the right id for the message; e.g. if itemName is absent, itemButton
    // and itemCreatetime were found and id is R.id.itemName.
    int id;
    missingId: {
        id = R.id.itemButton;
        TextView itemButton = ViewBindings.findChildViewById(rootView, id);
        if (itemButton == null) {
            break missingId;
        }

        id = R.id.itemCreatetime;
        TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
        if (itemCreatetime == null) {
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

        id = R.id.itemPerson;
        TextView itemPerson = ViewBindings.findChildViewById(rootView, id);
        if (itemPerson == null) {
            break missingId;
        }

        id = R.id.itemSpec;
        TextView itemSpec = ViewBindings.findChildViewById(rootView, id);
        if (itemSpec == null) {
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

        // Reached only when all eight lookups returned non-null views, which keeps every public
        // field non-null as annotated.
        return new GoodReceiveListItemBinding((LinearLayout) rootView, itemButton, itemCreatetime,
                itemName, itemNumber, itemPerson, itemSpec, itemStatus, itemType);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message points
    // at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
