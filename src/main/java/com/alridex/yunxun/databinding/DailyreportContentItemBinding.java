/*
 * Binds the dailyreport_content_item layout: a LinearLayout root holding two ImageView children
 * around one EditText. inflate builds the view tree and hands it to bind, which resolves the three
 * children by id in order. bind either returns a fully populated binding or throws, so the public
 * final fields are never null after construction.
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

public final class DailyreportContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAdd;

  @NonNull
  public final EditText itemContent;

  @NonNull
  public final ImageView itemRemove;

  private DailyreportContentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemAdd,
      @NonNull EditText itemContent, @NonNull ImageView itemRemove) {
    this.rootView = rootView;
    this.itemAdd = itemAdd;
    this.itemContent = itemContent;
    this.itemRemove = itemRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyreportContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container, and it is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyreportContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dailyreport_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. It throws ClassCastException if
   * rootView is not a LinearLayout or if an id resolves to a view of a different type than its
   * field.
   */
  @NonNull
  public static DailyreportContentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itemAdd;
      ImageView itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.itemContent;
      EditText itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemRemove;
      ImageView itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }

      // The root cast happens only after all three children were found, so a missing child is
      // reported before a wrong root type.
      return new DailyreportContentItemBinding((LinearLayout) rootView, itemAdd, itemContent,
          itemRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
