/*
 * Binds the safe_cate_item layout, exposing one TextView child and the LinearLayout root under two
 * names, since itemParent and getRoot return the same object. inflate builds the tree and passes
 * its root to bind, which has only one lookup that can fail.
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

public final class SafeCateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout itemParent;

  private SafeCateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull LinearLayout itemParent) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemParent = itemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeCateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeCateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.safe_cate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeCateItemBinding bind(@NonNull View rootView) {
    // Only itemName needs a lookup; a missing one throws at once with its resource name, since
    // there is no later lookup to fall through to.
    TextView itemName = ViewBindings.findChildViewById(rootView, R.id.itemName);
    if (itemName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout itself serves as itemParent.
    LinearLayout itemParent = (LinearLayout) rootView;

    // Both LinearLayout arguments are the same object, so anything done through itemParent, such
    // as adding children or setting a listener, acts on getRoot() as well.
    return new SafeCateItemBinding((LinearLayout) rootView, itemName, itemParent);
  }
}
