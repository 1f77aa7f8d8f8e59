/*
 * Binds the activity_user_approve layout, whose ConstraintLayout root holds a back image, an
 * action bar and eight LinearLayout entries named approve*. inflate produces the view tree and
 * hands it to bind, which checks each of the ten ids in a fixed order. The first absent id stops
 * the search and is reported by name. Every public field is final and is set once by the private
 * constructor.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityUserApproveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * approveGood through approveShouzhi are all plain LinearLayouts; the holder only exposes them
   * and attaches no listeners.
   */
  @NonNull
  public final LinearLayout approveGood;

  @NonNull
  public final LinearLayout approveGoodReceive;

  @NonNull
  public final LinearLayout approveGoodReceive2;

  @NonNull
  public final LinearLayout approveGoodbuy;

  @NonNull
  public final LinearLayout approveProperty;

  @NonNull
  public final LinearLayout approvePropertyConfirm;

  @NonNull
  public final LinearLayout approveReimburse;

  @NonNull
  public final LinearLayout approveShouzhi;

  private ActivityUserApproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull LinearLayout approveGood, @NonNull LinearLayout approveGoodReceive,
      @NonNull LinearLayout approveGoodReceive2, @NonNull LinearLayout approveGoodbuy,
      @NonNull LinearLayout approveProperty, @NonNull LinearLayout approvePropertyConfirm,
      @NonNull LinearLayout approveReimburse, @NonNull LinearLayout approveShouzhi) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.approveGood = approveGood;
    this.approveGoodReceive = approveGoodReceive;
    this.approveGoodReceive2 = approveGoodReceive2;
    this.approveGoodbuy = approveGoodbuy;
    this.approveProperty = approveProperty;
    this.approvePropertyConfirm = approvePropertyConfirm;
    this.approveReimburse = approveReimburse;
    this.approveShouzhi = approveShouzhi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must place getRoot into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. attachToRoot stays false so the call returns the
    // layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_user_approve, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as addView is invoked on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserApproveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still names the view that
      // failed.
      id = R.id.actionBack;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.approveGood;
      LinearLayout approveGood = ViewBindings.findChildViewById(rootView, id);
      if (approveGood == null) {
        break missingId;
      }

      id = R.id.approveGoodReceive;
      LinearLayout approveGoodReceive = ViewBindings.findChildViewById(rootView, id);
      if (approveGoodReceive == null) {
        break missingId;
      }

      // approveGoodReceive2 has its own id, distinct from approveGoodReceive. Each lookup must use
      // the id matching its variable, since swapped ids would bind the wrong views without any
      // error.
      id = R.id.approveGoodReceive2;
      LinearLayout approveGoodReceive2 = ViewBindings.findChildViewById(rootView, id);
      if (approveGoodReceive2 == null) {
        break missingId;
      }

      id = R.id.approveGoodbuy;
      LinearLayout approveGoodbuy = ViewBindings.findChildViewById(rootView, id);
      if (approveGoodbuy == null) {
        break missingId;
      }

      id = R.id.approveProperty;
      LinearLayout approveProperty = ViewBindings.findChildViewById(rootView, id);
      if (approveProperty == null) {
        break missingId;
      }

      id = R.id.approvePropertyConfirm;
      LinearLayout approvePropertyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (approvePropertyConfirm == null) {
        break missingId;
      }

      id = R.id.approveReimburse;
      LinearLayout approveReimburse = ViewBindings.findChildViewById(rootView, id);
      if (approveReimburse == null) {
        break missingId;
      }

      id = R.id.approveShouzhi;
      LinearLayout approveShouzhi = ViewBindings.findChildViewById(rootView, id);
      if (approveShouzhi == null) {
        break missingId;
      }

      // All ten lookups succeeded at this point, so none of the constructor arguments is null.
      return new ActivityUserApproveBinding((ConstraintLayout) rootView, actionBack, actionBar,
          approveGood, approveGoodReceive, approveGoodReceive2, approveGoodbuy, approveProperty,
          approvePropertyConfirm, approveReimburse, approveShouzhi);
    }
    // For example, if approveProperty and approveShouzhi are both missing, the approveProperty
    // check breaks first. The message then reads Missing required view with ID: followed by its
    // package:id/approveProperty name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
