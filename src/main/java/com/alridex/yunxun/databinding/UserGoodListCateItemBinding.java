/*
 * Inflates or wraps the user_good_list_cate_item layout and exposes its LinearLayout root and one
 * TextView. Bind looks up only itemName by ID and reuses the root itself as itemParent, then
 * builds the binding through the private constructor. A missing itemName raises a
 * NullPointerException that names it.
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

public final class UserGoodListCateItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemName;

    /**
     * Holds the same object as rootView, because bind assigns the root itself here rather than
     * searching for a child.
     */
    @NonNull
    public final LinearLayout itemParent;

    private UserGoodListCateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
            @NonNull LinearLayout itemParent) {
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
    public static UserGoodListCateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserGoodListCateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's LayoutParams. Attachment is done by the addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.user_good_list_cate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserGoodListCateItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itemName;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            // Taken from the root because findChildViewById searches only below rootView and so
            // could not return it. The cast fails with ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout itemParent = (LinearLayout) rootView;

            return new UserGoodListCateItemBinding((LinearLayout) rootView, itemName, itemParent);
        }
        // The only ID that can reach this point is itemName, giving a message ending in
        // <package>:id/itemName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
