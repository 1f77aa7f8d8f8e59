/*
 * Gives typed access to the views of the user_good_list_item layout: four TextViews and a nested
 * RecyclerView, each held in a final field. Both inflate overloads end in bind, and bind can also
 * be called on its own with a view already inflated from that layout. bind finds each required
 * child by id and then calls the private constructor. If any child is missing, construction stops
 * with an exception naming that child's resource, so a finished instance never holds a null field.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class UserGoodListItemBinding implements ViewBinding {
    /**
     * Top LinearLayout of the layout, the same view passed to bind; callers reach it only through
     * getRoot.
     */
    private final LinearLayout rootView;

    public final TextView itemDel;

    public final TextView itemEdit;

    public final TextView itemName;

    /**
     * bind only locates this list inside the row; nothing here sets its adapter or layout manager.
     */
    public final RecyclerView itemRecyclerView;

    public final TextView itemSpec;

    private UserGoodListItemBinding(LinearLayout rootView, TextView itemDel, TextView itemEdit,
                                    TextView itemName, RecyclerView itemRecyclerView, TextView itemSpec) {
        this.rootView = rootView;
        this.itemDel = itemDel;
        this.itemEdit = itemEdit;
        this.itemName = itemName;
        this.itemRecyclerView = itemRecyclerView;
        this.itemSpec = itemSpec;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserGoodListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserGoodListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the parent supply the root's layout
        // params without adding it. Attaching is then done by hand, so the binding is returned in
        // both cases. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.user_good_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserGoodListItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a break exits this block it holds the first id not
        // found. For example, if itemDel and itemEdit resolve but itemName does not, the message
        // names R.id.itemName.
        missingId: {
            id = R.id.itemDel;
            TextView itemDel = ViewBindings.findChildViewById(rootView, id);
            if (itemDel != null) {
                id = R.id.itemEdit;
                TextView itemEdit = ViewBindings.findChildViewById(rootView, id);
                if (itemEdit != null) {
                    id = R.id.itemName;
                    TextView itemName = ViewBindings.findChildViewById(rootView, id);
                    if (itemName != null) {
                        id = R.id.itemRecyclerView;
                        RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (itemRecyclerView != null) {
                            id = R.id.itemSpec;
                            TextView itemSpec = ViewBindings.findChildViewById(rootView, id);
                            if (itemSpec != null) {
                                // The cast assumes the layout's root is a LinearLayout; any other
                                // root type throws ClassCastException here.
                                return new UserGoodListItemBinding((LinearLayout) rootView, itemDel, itemEdit, itemName, itemRecyclerView, itemSpec);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
