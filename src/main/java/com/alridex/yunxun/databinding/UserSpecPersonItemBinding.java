/*
 * Binds the user_spec_person_item layout, exposing itemMobile and itemName as TextViews under a
 * LinearLayout root. The inflate overloads create the view and pass it to bind. bind requires both
 * children, builds the binding through the private constructor, and otherwise throws with the
 * missing resource's name.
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

public final class UserSpecPersonItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView itemMobile;

    public final TextView itemName;

    private UserSpecPersonItemBinding(LinearLayout rootView, TextView itemMobile, TextView itemName) {
        this.rootView = rootView;
        this.itemMobile = itemMobile;
        this.itemName = itemName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserSpecPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserSpecPersonItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the root layout params from that
        // parent without adding it. The explicit addView below then depends on attachToParent and
        // on parent being non-null.
        View root = inflater.inflate(R.layout.user_spec_person_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserSpecPersonItemBinding bind(@NonNull View rootView) {
        int id;
        // itemMobile is searched before itemName. A break keeps id at the failing lookup, so a row
        // lacking both views reports R.id.itemMobile.
        missingId: {
            id = R.id.itemMobile;
            TextView itemMobile = ViewBindings.findChildViewById(rootView, id);
            if (itemMobile != null) {
                id = R.id.itemName;
                TextView itemName = ViewBindings.findChildViewById(rootView, id);
                if (itemName != null) {
                    // rootView is cast to LinearLayout without a check, which assumes the layout's
                    // root has that type.
                    return new UserSpecPersonItemBinding((LinearLayout) rootView, itemMobile, itemName);
                }
                break missingId;
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
