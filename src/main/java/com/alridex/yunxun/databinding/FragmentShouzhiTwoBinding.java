/*
 * Binds the fragment_shouzhi_two layout. Both inflate overloads inflate it and pass the tree to
 * bind, which finds ten required descendants (a Button, four LinearLayouts, two TextViews, two
 * EditTexts and a RecyclerView) and wraps them with the FrameLayout root in one immutable holder.
 * bind checks them in a fixed order and stops at the first absent id, so a tree missing several
 * views reports only the earliest one. Callers work with the views through the public final
 * fields; the holder keeps no other state.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class FragmentShouzhiTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout cateParent;

  @NonNull
  public final TextView cateView;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout imageListParent;

  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemView;

  @NonNull
  public final EditText moneyView;

  @NonNull
  public final LinearLayout moneyViewParent;

  @NonNull
  public final EditText remarkView;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded,
   * and no field can be null.
   */
  private FragmentShouzhiTwoBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull LinearLayout cateParent, @NonNull TextView cateView, @NonNull RecyclerView imageList,
      @NonNull LinearLayout imageListParent, @NonNull LinearLayout itemParent,
      @NonNull TextView itemView, @NonNull EditText moneyView, @NonNull LinearLayout moneyViewParent,
      @NonNull EditText remarkView) {
    this.rootView = rootView;
    this.button = button;
    this.cateParent = cateParent;
    this.cateView = cateView;
    this.imageList = imageList;
    this.imageListParent = imageListParent;
    this.itemParent = itemParent;
    this.itemView = itemView;
    this.moneyView = moneyView;
    this.moneyViewParent = moneyViewParent;
    this.remarkView = remarkView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShouzhiTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no LayoutParams from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShouzhiTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies LayoutParams; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shouzhi_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShouzhiTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cateParent;
      LinearLayout cateParent = ViewBindings.findChildViewById(rootView, id);
      if (cateParent == null) {
        break missingId;
      }

      id = R.id.cateView;
      TextView cateView = ViewBindings.findChildViewById(rootView, id);
      if (cateView == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.imageListParent;
      LinearLayout imageListParent = ViewBindings.findChildViewById(rootView, id);
      if (imageListParent == null) {
        break missingId;
      }

      id = R.id.itemParent;
      LinearLayout itemParent = ViewBindings.findChildViewById(rootView, id);
      if (itemParent == null) {
        break missingId;
      }

      id = R.id.itemView;
      TextView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.moneyView;
      EditText moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.moneyViewParent;
      LinearLayout moneyViewParent = ViewBindings.findChildViewById(rootView, id);
      if (moneyViewParent == null) {
        break missingId;
      }

      id = R.id.remarkView;
      EditText remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentShouzhiTwoBinding((FrameLayout) rootView, button, cateParent, cateView,
          imageList, imageListParent, itemParent, itemView, moneyView, moneyViewParent, remarkView);
    }
    // Resources.getResourceName gives the id in package:type/entry form, so the message names the
    // view id rather than a raw integer. For example, if cateView is absent while button and
    // cateParent were found, the message ends in its id/cateView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
