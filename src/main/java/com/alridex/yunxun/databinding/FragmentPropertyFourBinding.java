/*
 * Binds the fragment_property_four layout to final fields for its root, a TextView, a Button, a
 * RecyclerView and an EditText. Both inflate overloads route the inflated root through bind. bind
 * checks the four ids in order. It either returns a binding over the root cast to FrameLayout or
 * throws a NullPointerException naming the first missing id.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class FragmentPropertyFourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allmoney;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EditText propertyRealprice;

  private FragmentPropertyFourBinding(@NonNull FrameLayout rootView, @NonNull TextView allmoney,
      @NonNull Button button, @NonNull RecyclerView listView,
      @NonNull EditText propertyRealprice) {
    this.rootView = rootView;
    this.allmoney = allmoney;
    this.button = button;
    this.listView = listView;
    this.propertyRealprice = propertyRealprice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching, so the root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching happens through addView, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_property_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyFourBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; when allmoney and button are present but listView and
    // propertyRealprice are both missing, the break leaves id equal to R.id.listView, so the
    // message names listView rather than propertyRealprice.
    missingId: {
      id = R.id.allmoney;
      TextView allmoney = ViewBindings.findChildViewById(rootView, id);
      if (allmoney == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.propertyRealprice;
      EditText propertyRealprice = ViewBindings.findChildViewById(rootView, id);
      if (propertyRealprice == null) {
        break missingId;
      }

      return new FragmentPropertyFourBinding((FrameLayout) rootView, allmoney, button, listView,
          propertyRealprice);
    }
    // Resolves the failed id into its resource name, so the exception message reads as
    // package:id/name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
