/*
 * Keeps typed references to the seven child views of the fragment_reimburse_list_one layout, among
 * them a ListView and a SmartRefreshLayout. An instance comes from inflate, which builds the tree
 * from that layout and passes it to bind, or from calling bind directly on an existing tree. bind
 * checks the seven ids in a fixed order and builds the object only when all of them are found;
 * otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentReimburseListOneBinding implements ViewBinding {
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

  /**
   * Only stores references, supplied by bind in parameter order; endClear and startClear share a
   * type, as do endDate and startDate, so swapping either pair would still compile.
   */
  private FragmentReimburseListOneBinding(@NonNull FrameLayout rootView,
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
  public static FragmentReimburseListOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReimburseListOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root rather than parent;
    // parent still supplies layout params. addView below attaches the root only when asked, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reimburse_list_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReimburseListOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves the block with id set to the failed lookup and skips the return; for example,
    // if search is absent, id is R.id.search and the three later ids are never looked up.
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

      // rootView is cast only after all seven lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here rather than reaching the missing-view error.
      return new FragmentReimburseListOneBinding((FrameLayout) rootView, endClear, endDate,
          listView, search, smartRefreshLayout, startClear, startDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
