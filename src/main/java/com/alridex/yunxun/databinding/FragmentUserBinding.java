/*
 * Binds fragment_user. inflate builds the view tree from that layout, and bind collects nine
 * required descendants (a RecyclerView, a Button, a TextView and six LinearLayouts) together with
 * the FrameLayout root. The holder is built only when every lookup succeeds; otherwise bind
 * throws, so code reading the public fields never sees null. Lookups run in declaration order from
 * listView to userQrcode, and the first missing view is the one reported.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final LinearLayout userApprove;

  @NonNull
  public final LinearLayout userJob;

  @NonNull
  public final LinearLayout userPassword;

  @NonNull
  public final LinearLayout userPrivacy;

  @NonNull
  public final LinearLayout userQrcode;

  /**
   * Each argument is stored as-is in a final field; the binding owns no views itself and only
   * keeps references into the tree it was built from.
   */
  private FragmentUserBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listView,
      @NonNull Button logoutButton, @NonNull TextView mobile,
      @NonNull LinearLayout userAgreement, @NonNull LinearLayout userApprove,
      @NonNull LinearLayout userJob, @NonNull LinearLayout userPassword,
      @NonNull LinearLayout userPrivacy, @NonNull LinearLayout userQrcode) {
    this.rootView = rootView;
    this.listView = listView;
    this.logoutButton = logoutButton;
    this.mobile = mobile;
    this.userAgreement = userAgreement;
    this.userApprove = userApprove;
    this.userJob = userJob;
    this.userPassword = userPassword;
    this.userPrivacy = userPrivacy;
    this.userQrcode = userQrcode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the root is
    // added to parent right after, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    // On success the block returns, so the code after it is reached only through one of the
    // breaks, with id holding the resource id of the failed lookup.
    missingId: {
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.userApprove;
      LinearLayout userApprove = ViewBindings.findChildViewById(rootView, id);
      if (userApprove == null) {
        break missingId;
      }

      id = R.id.userJob;
      LinearLayout userJob = ViewBindings.findChildViewById(rootView, id);
      if (userJob == null) {
        break missingId;
      }

      id = R.id.userPassword;
      LinearLayout userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.userPrivacy;
      LinearLayout userPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacy == null) {
        break missingId;
      }

      id = R.id.userQrcode;
      LinearLayout userQrcode = ViewBindings.findChildViewById(rootView, id);
      if (userQrcode == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentUserBinding((FrameLayout) rootView, listView, logoutButton, mobile,
          userAgreement, userApprove, userJob, userPassword, userPrivacy, userQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the resource name. For example, a
    // tree that lacks only userJob gives a message ending in that view's id/userJob entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
