/*
 * Inflates or wraps the user_good_list_childcate_item layout and keeps its LinearLayout root and
 * one TextView. After inflation, bind resolves itemName by ID, reuses the root as itemParent and
 * builds the binding. Without itemName it throws a NullPointerException naming that ID.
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

public final class UserGoodListChildcateItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemName;
    /**
     * Refers to the same LinearLayout as rootView, since bind assigns the root directly instead of
     * finding a descendant.
     */
    @NonNull
    public final LinearLayout itemParent;

    private UserGoodListChildcateItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemName, @NonNull LinearLayout itemParent) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.itemParent = itemParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserGoodListChildcateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserGoodListChildcateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams, and attachToRoot false returns the item root. addView
        // then attaches it only on request, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.user_good_list_childcate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserGoodListChildcateItemBinding bind(@NonNull View rootView) {
        // Only one lookup can fail here, so id ends up as R.id.itemName whenever control leaves
        // the labeled block.
        int id;
        missingId: {
            id = R.id.itemName;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            // No search is done because findChildViewById covers only rootView's descendants. A
            // root of any class other than LinearLayout makes this cast throw ClassCastException.
            LinearLayout itemParent = (LinearLayout) rootView;

            return new UserGoodListChildcateItemBinding((LinearLayout) rootView, itemName,
                    itemParent);
        }
        // Converts itemName's numeric ID into a resource name of the form <package>:id/itemName
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
