/*
 * Holds the root LinearLayout of dailyreport_nofinish_item together with two ImageView children
 * and one EditText, each resolved once by id. inflate produces the view tree and delegates to
 * bind. bind verifies each child and builds the object, or fails with an exception naming the
 * first absent id.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class DailyreportNofinishItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAdd;

  @NonNull
  public final EditText itemNofinish;

  @NonNull
  public final ImageView itemRemove;

  private DailyreportNofinishItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAdd, @NonNull EditText itemNofinish, @NonNull ImageView itemRemove) {
    this.rootView = rootView;
    this.itemAdd = itemAdd;
    this.itemNofinish = itemNofinish;
    this.itemRemove = itemRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyreportNofinishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyreportNofinishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so attachment depends only on attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.dailyreport_nofinish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyreportNofinishItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so at the break id names exactly the child that
    // came back null. For example, with itemAdd present and itemNofinish absent, itemRemove is
    // never searched and the message reports itemNofinish.
    missingId: {
      id = R.id.itemAdd;
      ImageView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.itemNofinish;
      EditText itemNofinish = ViewBindings.findChildViewById(rootView, id);
      if (itemNofinish == null) {
        break missingId;
      }

      id = R.id.itemRemove;
      ImageView itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }

      return new DailyreportNofinishItemBinding((LinearLayout) rootView, itemAdd, itemNofinish,
          itemRemove);
    }
    // getResourceName turns the numeric id into its package:type/entry string for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
