/*
 * Gives typed access to the single TextView itemProvince inside the province_item layout, whose
 * root is a LinearLayout. The inflate overloads inflate the layout, add it to a parent only on
 * request, and pass it to bind, which returns a binding if itemProvince is found and otherwise
 * throws NullPointerException with its resource name.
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

public final class ProvinceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProvince;

  private ProvinceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemProvince) {
    this.rootView = rootView;
    this.itemProvince = itemProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches getRoot() and the root's XML layout parameters are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the LinearLayout root is what bind receives;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.province_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one child, id can only be R.id.itemProvince when the block is left early.
    missingId: {
      id = R.id.itemProvince;
      TextView itemProvince = ViewBindings.findChildViewById(rootView, id);
      if (itemProvince == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws ClassCastException.
      return new ProvinceItemBinding((LinearLayout) rootView, itemProvince);
    }
    // Only reached when itemProvince was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
