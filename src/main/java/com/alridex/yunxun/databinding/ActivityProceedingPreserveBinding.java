/*
 * Holds typed references to the views of the activity_proceeding_preserve layout, so callers reach
 * them without their own lookups. Both inflate overloads inflate that layout and end in bind,
 * which can also be called directly on a hierarchy the caller already has. bind looks up fourteen
 * child views by ID in a fixed order and, if all are found, passes them with the root cast to
 * ConstraintLayout to the private constructor. The first absent ID ends the lookup with a
 * NullPointerException. Once built, the fields never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityProceedingPreserveBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type means the layout's top element must be a
   * ConstraintLayout, since bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final LinearLayout accountParent;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final EditText billnumber;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView feedate;

  @NonNull
  public final LinearLayout feedateParent;

  @NonNull
  public final TextView houseNumber;

  @NonNull
  public final TextView housing;

  @NonNull
  public final EditText money;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout typeParent;

  private ActivityProceedingPreserveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull LinearLayout accountParent,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull EditText billnumber, @NonNull Button button, @NonNull TextView feedate,
      @NonNull LinearLayout feedateParent, @NonNull TextView houseNumber,
      @NonNull TextView housing, @NonNull EditText money, @NonNull EditText name,
      @NonNull TextView type, @NonNull LinearLayout typeParent) {
    this.rootView = rootView;
    this.account = account;
    this.accountParent = accountParent;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.billnumber = billnumber;
    this.button = button;
    this.feedate = feedate;
    this.feedateParent = feedateParent;
    this.houseNumber = houseNumber;
    this.housing = housing;
    this.money = money;
    this.name = name;
    this.type = type;
    this.typeParent = typeParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProceedingPreserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceedingPreserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards, so bind
    // receives the layout's own root rather than the parent, which LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_proceeding_preserve, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProceedingPreserveBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on a null result; the code after the block runs
    // only on failure, because the success path returns inside it.
    missingId: {
      id = R.id.account;
      // findChildViewById searches the views beneath rootView and gives null when nothing matches;
      // the order of the lookups decides which ID is reported when several are absent, e.g. with
      // both money and name missing, money is reported.
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.accountParent;
      LinearLayout accountParent = ViewBindings.findChildViewById(rootView, id);
      if (accountParent == null) {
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

      id = R.id.billnumber;
      EditText billnumber = ViewBindings.findChildViewById(rootView, id);
      if (billnumber == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.feedate;
      TextView feedate = ViewBindings.findChildViewById(rootView, id);
      if (feedate == null) {
        break missingId;
      }

      id = R.id.feedateParent;
      LinearLayout feedateParent = ViewBindings.findChildViewById(rootView, id);
      if (feedateParent == null) {
        break missingId;
      }

      id = R.id.houseNumber;
      TextView houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.housing;
      TextView housing = ViewBindings.findChildViewById(rootView, id);
      if (housing == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeParent;
      LinearLayout typeParent = ViewBindings.findChildViewById(rootView, id);
      if (typeParent == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new ActivityProceedingPreserveBinding((ConstraintLayout) rootView, account,
          accountParent, actionBack, actionBar, billnumber, button, feedate, feedateParent,
          houseNumber, housing, money, name, type, typeParent);
    }
    // Turns the numeric ID into its resource name, such as "com.alridex.yunxun:id/money", so the
    // error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means any binding that exists has all fourteen fields
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
