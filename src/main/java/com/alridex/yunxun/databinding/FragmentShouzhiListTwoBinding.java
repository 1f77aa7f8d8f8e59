/*
 * Binds the seven child views of the fragment_shouzhi_list_two layout to final public fields.
 * These are the date TextViews with clear ImageViews, a search container, a ListView and a
 * SmartRefreshLayout. Each inflate overload creates the tree from this layout and passes its root
 * to bind. bind looks the views up in a fixed order, stopping at the first absent id and throwing
 * with that id's resource name. It returns a binding only when every view is present.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShouzhiListTwoBinding implements ViewBinding {
  /**
   * FrameLayout produced by the cast in bind, returned as-is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView endClear;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView startClear;

  @NonNull
  public final TextView startDate;

  private FragmentShouzhiListTwoBinding(@NonNull FrameLayout rootView, @NonNull ImageView endClear,
      @NonNull TextView endDate, @NonNull ListView listView, @NonNull LinearLayout search,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView startClear,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.endClear = endClear;
    this.endDate = endDate;
    this.listView = listView;
    this.search = search;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startClear = startClear;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and false flag: the returned root is unattached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentShouzhiListTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation, optional manual attaching and binding run in that order, so an incomplete layout
   * throws before the caller gets anything back.
   */
  @NonNull
  public static FragmentShouzhiListTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Only the explicit addView below can do so.
    View root = inflater.inflate(R.layout.fragment_shouzhi_list_two, parent, false);
    // A true flag needs a real parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout that contains all seven ids, or bind throws instead of
   * returning.
   */
  @NonNull
  public static FragmentShouzhiListTwoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If the first six views are found and only startDate is missing, the last lookup breaks with
    // id equal to R.id.startDate, and that name appears in the exception.
    missingId: {
      id = R.id.endClear;
      ImageView endClear = ViewBindings.findChildViewById(rootView, id);
      if (endClear == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.startClear;
      ImageView startClear = ViewBindings.findChildViewById(rootView, id);
      if (startClear == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, which the compiler cannot
      // check for the two ImageView or two TextView slots.
      return new FragmentShouzhiListTwoBinding((FrameLayout) rootView, endClear, endDate, listView,
          search, smartRefreshLayout, startClear, startDate);
    }
    // Looks up the readable resource name of the id that failed, for the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
