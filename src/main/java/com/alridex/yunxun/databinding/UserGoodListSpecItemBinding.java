/*
 * Gives typed access to the three TextViews of the user_good_list_spec_item layout, behind a
 * LinearLayout root. Both inflate overloads inflate the layout and hand the result to bind. bind
 * checks itemName, itemNumber and itemPrice in that order and builds the binding only when all
 * three exist. Otherwise it throws, naming the first one missing.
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

public final class UserGoodListSpecItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView itemName;

    public final TextView itemNumber;

    public final TextView itemPrice;

    private UserGoodListSpecItemBinding(LinearLayout rootView, TextView itemName,
                                        TextView itemNumber, TextView itemPrice) {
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

    @NonNull
    public static UserGoodListSpecItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserGoodListSpecItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent but never attached by the inflater, so a non-null
        // parent only shapes the layout params. attachToParent alone decides whether addView runs,
        // and that needs a non-null parent.
        View root = inflater.inflate(R.layout.user_good_list_spec_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserGoodListSpecItemBinding bind(@NonNull View rootView) {
        int id;
        // Each nested check narrows to the next id, and a failed check breaks out with id still
        // pointing at the view just looked up. If itemNumber is absent, itemPrice is never
        // searched and the message names R.id.itemNumber.
        missingId: {
            id = R.id.itemName;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName != null) {
                id = R.id.itemNumber;
                TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
                if (itemNumber != null) {
                    id = R.id.itemPrice;
                    TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
                    if (itemPrice != null) {
                        return new UserGoodListSpecItemBinding((LinearLayout) rootView, itemName, itemNumber, itemPrice);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its readable resource name so the exception
        // message identifies the view.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
