/*
 * Binds the seven required child views of the fragment_good_receive_list_one layout, whose root
 * must be a FrameLayout, into public final fields. The inflate overloads inflate detached,
 * optionally add the root to a parent, and delegate to bind; bind looks up each id under the root
 * in field order and returns a binding only if all are found. Besides a ListView and a
 * SmartRefreshLayout the fields hold two TextViews, two ImageViews and a LinearLayout, fixed for
 * the binding's life.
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

public final class FragmentGoodReceiveListOneBinding implements ViewBinding {
  /**
   * FrameLayout, matching the cast in bind; getRoot hands back this same view.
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

  private FragmentGoodReceiveListOneBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView endClear, @NonNull TextView endDate, @NonNull ListView listView,
      @NonNull LinearLayout search, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ImageView startClear, @NonNull TextView startDate) {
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

  @NonNull
  public static FragmentGoodReceiveListOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root's own layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodReceiveListOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done explicitly below
    // so the item, not parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_good_receive_list_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodReceiveListOneBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // All seven lookups share this label; a failure at, say, listView leaves id as R.id.listView,
    // skips the remaining four lookups and reaches the throw.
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
      // If the view under this id is another class, bind fails with ClassCastException at this
      // assignment rather than with the missing-view message.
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

      // The FrameLayout cast requires the bound root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new FragmentGoodReceiveListOneBinding((FrameLayout) rootView, endClear, endDate,
          listView, search, smartRefreshLayout, startClear, startDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
