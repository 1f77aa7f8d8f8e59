/*
 * Binds the fragment_good_receive_list_two layout, rooted in a FrameLayout, to seven public final
 * fields with the same names and types as the list-one binding, though the views come from a
 * separate layout resource. The inflate overloads create the view tree detached and funnel into
 * bind, which resolves each id under the root in field order and either returns the binding or
 * throws naming the first missing id.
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

public final class FragmentGoodReceiveListTwoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout rather than View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView endClear;

  @NonNull
  public final TextView endDate;

  /**
   * ListView under R.id.listView; if the layout puts another view type there, bind throws
   * ClassCastException at its assignment instead of the missing-view error.
   */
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

  private FragmentGoodReceiveListTwoBinding(@NonNull FrameLayout rootView,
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
  public static FragmentGoodReceiveListTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not given layout params by any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodReceiveListTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the new root; the optional addView below then
    // attaches it, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_good_receive_list_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodReceiveListTwoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The label is the single exit for failed lookups: e.g. if only startDate is missing, the six
    // earlier lookups pass, id is R.id.startDate, and control falls to the throw.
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

      return new FragmentGoodReceiveListTwoBinding((FrameLayout) rootView, endClear, endDate,
          listView, search, smartRefreshLayout, startClear, startDate);
    }
    // Converted from the integer id, so the message reads like "Missing required view with ID:
    // ...:id/startDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
