/*
 * Gives direct access to three TextView children inside the LinearLayout root of
 * dailyreport_list_item. A caller either inflates the layout, which then calls bind, or passes an
 * existing view to bind directly. bind checks each required child before the constructor runs, so
 * a partial binding cannot be built.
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

public final class DailyreportListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemCreatedate;

  @NonNull
  public final TextView itemCreatetime;

  /**
   * Private, so bind is the only way in. It stores the views as given and does no checking of its
   * own.
   */
  private DailyreportListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemButton,
      @NonNull TextView itemCreatedate, @NonNull TextView itemCreatetime) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemCreatedate = itemCreatedate;
    this.itemCreatetime = itemCreatetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyreportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyreportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The view joins parent solely through the addView
    // call below, so it is added at most once.
    View root = inflater.inflate(R.layout.dailyreport_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyreportListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the constructor call. The order itemButton,
    // itemCreatedate, itemCreatetime decides which name the error reports when more than one child
    // is missing.
    missingId: {
      id = R.id.itemButton;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemCreatedate;
      TextView itemCreatedate = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatedate == null) {
        break missingId;
      }

      id = R.id.itemCreatetime;
      TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatetime == null) {
        break missingId;
      }

      return new DailyreportListItemBinding((LinearLayout) rootView, itemButton, itemCreatedate,
          itemCreatetime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
