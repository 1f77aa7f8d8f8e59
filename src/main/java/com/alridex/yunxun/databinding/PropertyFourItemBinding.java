/*
 * Gives typed access to the two TextViews, itemMoney and itemTime, inside an inflated
 * property_four_item layout whose root is a LinearLayout. The inflate overloads inflate the
 * layout, attach it to a parent only on request, and pass it to bind. bind looks both views up by
 * ID and constructs the binding only when both exist, otherwise it throws NullPointerException
 * naming the missing ID.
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

public final class PropertyFourItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemTime;

  private PropertyFourItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemMoney,
      @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemMoney = itemMoney;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyFourItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a hierarchy and the root's XML
    // layout parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyFourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is this layout's root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.property_four_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyFourItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run itemMoney then itemTime; if both are absent only itemMoney is reported, since
    // the first null breaks out.
    missingId: {
      id = R.id.itemMoney;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise ClassCastException is thrown.
      return new PropertyFourItemBinding((LinearLayout) rootView, itemMoney, itemTime);
    }
    // id holds the ID of the lookup that failed when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
