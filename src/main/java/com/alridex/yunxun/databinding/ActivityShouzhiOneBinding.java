/*
 * Binds fourteen views of the activity_shouzhi_one layout to final fields. They are the EditTexts
 * billStart, billEnd, moneyView and remarkView; the TextViews accountView, cateView and itemView,
 * each with a LinearLayout parent; an imageList RecyclerView; a Button; and the back button and
 * action bar. inflate builds R.layout.activity_shouzhi_one and passes the root to bind, which
 * performs fourteen id lookups in alphabetical order. Any null result aborts the remaining lookups
 * and becomes a NullPointerException naming that id. Otherwise the root, cast to ConstraintLayout,
 * and all views are stored once.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityShouzhiOneBinding implements ViewBinding {
  /**
   * Private root reference, returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * accountParent, cateParent and itemParent are looked up separately from accountView, cateView
   * and itemView, so bind fails unless each LinearLayout and each TextView has its own id in the
   * layout.
   */
  @NonNull
  public final LinearLayout accountParent;

  @NonNull
  public final TextView accountView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * Fields and lookups list billEnd before billStart; the only effect is that billEnd is the one
   * reported when both are missing.
   */
  @NonNull
  public final EditText billEnd;

  @NonNull
  public final EditText billStart;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout cateParent;

  @NonNull
  public final TextView cateView;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout itemParent;

  @NonNull
  public final TextView itemView;

  @NonNull
  public final EditText moneyView;

  @NonNull
  public final EditText remarkView;

  /**
   * Takes the root plus fourteen views in lookup order. Several share a type (four EditTexts,
   * three TextViews, four LinearLayouts), so a misordered call still compiles and silently swaps
   * fields.
   */
  private ActivityShouzhiOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountParent, @NonNull TextView accountView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull EditText billEnd,
      @NonNull EditText billStart, @NonNull Button button, @NonNull LinearLayout cateParent,
      @NonNull TextView cateView, @NonNull RecyclerView imageList,
      @NonNull LinearLayout itemParent, @NonNull TextView itemView, @NonNull EditText moneyView,
      @NonNull EditText remarkView) {
    this.rootView = rootView;
    this.accountParent = accountParent;
    this.accountView = accountView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.billEnd = billEnd;
    this.billStart = billStart;
    this.button = button;
    this.cateParent = cateParent;
    this.cateView = cateView;
    this.imageList = imageList;
    this.itemParent = itemParent;
    this.itemView = itemView;
    this.moneyView = moneyView;
    this.remarkView = remarkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShouzhiOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but attachToRoot false, so the View it returns is the layout
   * root. Attaching happens afterwards only when attachToParent is true, and then parent must not
   * be null.
   */
  @NonNull
  public static ActivityShouzhiOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shouzhi_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShouzhiOneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // A missing remarkView is detected only after thirteen successful searches, leaving id at
    // R.id.remarkView.
    missingId: {
      id = R.id.accountParent;
      LinearLayout accountParent = ViewBindings.findChildViewById(rootView, id);
      if (accountParent == null) {
        break missingId;
      }

      id = R.id.accountView;
      TextView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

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

      id = R.id.billEnd;
      EditText billEnd = ViewBindings.findChildViewById(rootView, id);
      if (billEnd == null) {
        break missingId;
      }

      id = R.id.billStart;
      EditText billStart = ViewBindings.findChildViewById(rootView, id);
      if (billStart == null) {
        break missingId;
      }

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

      id = R.id.remarkView;
      EditText remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout but has all fourteen
      // children fails here with ClassCastException rather than with the missing-view message.
      return new ActivityShouzhiOneBinding((ConstraintLayout) rootView, accountParent, accountView,
          actionBack, actionBar, billEnd, billStart, button, cateParent, cateView, imageList,
          itemParent, itemView, moneyView, remarkView);
    }
    // id is the last value assigned before the break, so the message names the view whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
