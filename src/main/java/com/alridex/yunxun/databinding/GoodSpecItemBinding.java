/*
 * Binds the good_spec_item layout, a LinearLayout with three TextViews, to typed fields. Both
 * inflate overloads inflate the layout and pass the result to bind, which looks up the three ids
 * in order and either returns a filled binding or throws naming the first id not found.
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

public final class GoodSpecItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView itemName;

@NonNull
public final TextView itemNumber;

@NonNull
public final TextView itemPrice;

private GoodSpecItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
        @NonNull TextView itemNumber, @NonNull TextView itemPrice) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemPrice = itemPrice;
}

@NonNull
@Override
public LinearLayout getRoot() {
    return rootView;
}

public static GoodSpecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static GoodSpecItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; the row is added
    // afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.good_spec_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

public static GoodSpecItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: each null lookup breaks out with id still
    // set to the lookup that failed, e.g. a missing itemPrice leaves id equal to R.id.itemPrice.
    missingId: {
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

        id = R.id.itemPrice;
        TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
        if (itemPrice == null) {
            break missingId;
        }

        // The root is cast rather than looked up, so bind requires the view passed in to be a
        // LinearLayout.
        return new GoodSpecItemBinding((LinearLayout) rootView, itemName, itemNumber, itemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
