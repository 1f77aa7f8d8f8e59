/*
 * Maps the dailyreport_nofinish_list_item layout to a LinearLayout root and three TextView fields.
 * Construction goes only through bind, reached directly or via either inflate overload. bind
 * searches below the given root for each id and gives up at the first one not found, so no
 * instance ever has a null field.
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

public final class DailyreportNofinishListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemCreatedate;

  private DailyreportNofinishListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemButton, @NonNull TextView itemContent,
      @NonNull TextView itemCreatedate) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemContent = itemContent;
    this.itemCreatedate = itemCreatedate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyreportNofinishListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment, so the caller must add
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyreportNofinishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here, so a null parent is accepted as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dailyreport_nofinish_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyreportNofinishListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.itemCreatedate;
      TextView itemCreatedate = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatedate == null) {
        break missingId;
      }

      // The root is cast rather than checked. Binding a view whose root is not a LinearLayout
      // therefore ends in ClassCastException, after all three children were found.
      return new DailyreportNofinishListItemBinding((LinearLayout) rootView, itemButton,
          itemContent, itemCreatedate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
