/*
 * Binds the user_spec_list_item layout, a LinearLayout root holding seven TextViews that are
 * exposed as final fields. Either inflate overload produces the root view and passes it to bind,
 * or a caller with an existing row can call bind directly. bind looks up the seven ids in a fixed
 * order and only constructs the binding when every lookup returns a view. The first absent id
 * becomes the message of a NullPointerException, so no field of a built instance is null.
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

public final class UserSpecListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView itemClose;

    public final TextView itemDel;

    public final TextView itemEdit;

    public final TextView itemIn;

    public final TextView itemName;

    public final TextView itemNumber;

    public final TextView itemPrice;

    private UserSpecListItemBinding(LinearLayout rootView, TextView itemClose, TextView itemDel,
                                    TextView itemEdit, TextView itemIn, TextView itemName, TextView itemNumber,
                                    TextView itemPrice) {
        this.rootView = rootView;
        this.itemClose = itemClose;
        this.itemDel = itemDel;
        this.itemEdit = itemEdit;
        this.itemIn = itemIn;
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
    public static UserSpecListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserSpecListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent but attachToRoot false, so the root receives parent-compatible
        // layout params without being added. Adding happens below only when attachToParent is
        // true, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.user_spec_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserSpecListItemBinding bind(@NonNull View rootView) {
        int id;
        // Order is itemClose, itemDel, itemEdit, itemIn, itemName, itemNumber, itemPrice, and id
        // is reassigned before each search. If the first four resolve and itemName does not, the
        // last two lookups are skipped and id still equals R.id.itemName, which the message then
        // reports.
        missingId: {
            id = R.id.itemClose;
            TextView itemClose = ViewBindings.findChildViewById(rootView, id);
            if (itemClose != null) {
                id = R.id.itemDel;
                TextView itemDel = ViewBindings.findChildViewById(rootView, id);
                if (itemDel != null) {
                    id = R.id.itemEdit;
                    TextView itemEdit = ViewBindings.findChildViewById(rootView, id);
                    if (itemEdit != null) {
                        id = R.id.itemIn;
                        TextView itemIn = ViewBindings.findChildViewById(rootView, id);
                        if (itemIn != null) {
                            id = R.id.itemName;
                            TextView itemName = ViewBindings.findChildViewById(rootView, id);
                            if (itemName != null) {
                                id = R.id.itemNumber;
                                TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
                                if (itemNumber != null) {
                                    id = R.id.itemPrice;
                                    TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
                                    if (itemPrice != null) {
                                        // Reached only after all seven lookups succeed; the cast
                                        // requires the layout's root to be a LinearLayout.
                                        return new UserSpecListItemBinding((LinearLayout) rootView, itemClose, itemDel,
                                                itemEdit, itemIn, itemName, itemNumber, itemPrice);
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
                break missingId;
            }
            break missingId;
        }
        // Converts the numeric id left by the failed lookup into its resource name for the
        // message.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
