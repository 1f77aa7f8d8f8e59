/*
 * Gives typed access to the button and list inside the address_inspect_dialog layout, whose root
 * must be a LinearLayout. Both inflate overloads build the view tree and pass its root to bind,
 * which looks up each required child by ID in a fixed order and fails at once if one is absent;
 * callers then use the public fields and getRoot in place of repeated view lookups.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class AddressInspectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inspectButton;

  @NonNull
  public final RecyclerView inspectListView;

  private AddressInspectDialogBinding(@NonNull LinearLayout rootView, @NonNull Button inspectButton,
      @NonNull RecyclerView inspectListView) {
    this.rootView = rootView;
    this.inspectButton = inspectButton;
    this.inspectListView = inspectListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressInspectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressInspectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root keeps its layout parameters, and attachment happens by
    // hand below, so bind always gets the layout's own root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.address_inspect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressInspectDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the missing ID; if
    // inspectButton is found but inspectListView is not, id equals R.id.inspectListView when the
    // message is built.
    missingId: {
      id = R.id.inspectButton;
      Button inspectButton = ViewBindings.findChildViewById(rootView, id);
      if (inspectButton == null) {
        break missingId;
      }

      id = R.id.inspectListView;
      RecyclerView inspectListView = ViewBindings.findChildViewById(rootView, id);
      if (inspectListView == null) {
        break missingId;
      }

      return new AddressInspectDialogBinding((LinearLayout) rootView, inspectButton,
          inspectListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
