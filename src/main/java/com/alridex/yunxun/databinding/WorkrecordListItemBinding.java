/*
 * Binds the workrecord_list_item layout, a LinearLayout root with four TextViews held in final
 * fields. The inflate overloads inflate the layout and pass the root to bind, which can also wrap
 * an already inflated row. bind resolves itemButton, itemContent, itemCreatetime and itemHousing
 * in that order and constructs the binding only if all four are present. The first missing one is
 * reported by resource name in a NullPointerException.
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

public final class WorkrecordListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView itemButton;

    public final TextView itemContent;

    public final TextView itemCreatetime;

    public final TextView itemHousing;

    private WorkrecordListItemBinding(LinearLayout rootView, TextView itemButton, TextView itemContent,
                                      TextView itemCreatetime, TextView itemHousing) {
        this.rootView = rootView;
        this.itemButton = itemButton;
        this.itemContent = itemContent;
        this.itemCreatetime = itemCreatetime;
        this.itemHousing = itemHousing;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkrecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkrecordListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params, since attachToRoot is false.
        // Attaching happens by hand below, and it requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.workrecord_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkrecordListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first overwrites id, so a break leaves it holding the first view not found.
        // If itemButton and itemContent exist but itemCreatetime does not, itemHousing is never
        // searched and the message names R.id.itemCreatetime.
        missingId: {
            id = R.id.itemButton;
            TextView itemButton = ViewBindings.findChildViewById(rootView, id);
            if (itemButton != null) {
                id = R.id.itemContent;
                TextView itemContent = ViewBindings.findChildViewById(rootView, id);
                if (itemContent != null) {
                    id = R.id.itemCreatetime;
                    TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
                    if (itemCreatetime != null) {
                        id = R.id.itemHousing;
                        TextView itemHousing = ViewBindings.findChildViewById(rootView, id);
                        if (itemHousing != null) {
                            // Only reached after all four lookups succeed; the root must be a
                            // LinearLayout for this cast to pass.
                            return new WorkrecordListItemBinding((LinearLayout) rootView, itemButton,
                                    itemContent, itemCreatetime, itemHousing);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the numeric id of the failed lookup into its resource name so the thrown message
        // is readable.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
