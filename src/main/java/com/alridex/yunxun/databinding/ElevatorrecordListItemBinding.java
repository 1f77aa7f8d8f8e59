/*
 * Exposes the four text views of the elevatorrecord_list_item row, which sit under a LinearLayout
 * root. The inflate overloads create the row and defer to bind, which requires all four children.
 * The private constructor only receives views that bind has already checked, so no public field of
 * a returned binding is null.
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

public final class ElevatorrecordListItemBinding implements ViewBinding {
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

  private ElevatorrecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemButton, @NonNull TextView itemContent,
      @NonNull TextView itemCreatetime, @NonNull TextView itemHousing) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemContent = itemContent;
    this.itemCreatetime = itemCreatetime;
    this.itemHousing = itemHousing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorrecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root are not applied against a container;
    // when inflating for a list, use the overload that takes the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorrecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elevatorrecord_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorrecordListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out with id left at that lookup: if itemButton and itemContent are
    // found but itemCreatetime is not, the message names itemCreatetime and itemHousing is never
    // searched for.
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

      return new ElevatorrecordListItemBinding((LinearLayout) rootView, itemButton, itemContent,
          itemCreatetime, itemHousing);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
