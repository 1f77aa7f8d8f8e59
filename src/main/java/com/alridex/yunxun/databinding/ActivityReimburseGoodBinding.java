/*
 * Holds typed references to the child views of the activity_reimburse_good layout so callers can
 * reach them without repeated lookups. A caller either uses inflate, which builds the layout and
 * passes its root to bind, or calls bind directly on a root that is already inflated. bind
 * resolves eleven required ids in a fixed order and builds the holder only when every one is
 * found. The first absent id ends the search and is reported by resource name in a
 * NullPointerException. All fields are final, so a binding stays tied to the views it was created
 * with.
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

public final class ActivityReimburseGoodBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView actionList;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameParent;

  /**
   * The only EditText among the bound fields. The others are image, text, button and container
   * views.
   */
  @NonNull
  public final EditText number;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView spec;

  @NonNull
  public final LinearLayout specParent;

  @NonNull
  public final TextView unit;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityReimburseGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull ImageView actionList, @NonNull Button button, @NonNull TextView name,
      @NonNull LinearLayout nameParent, @NonNull EditText number, @NonNull TextView price,
      @NonNull TextView spec, @NonNull LinearLayout specParent, @NonNull TextView unit) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.actionList = actionList;
    this.button = button;
    this.name = name;
    this.nameParent = nameParent;
    this.number = number;
    this.price = price;
    this.spec = spec;
    this.specParent = specParent;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReimburseGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. With a null parent the inflater has nothing to build layout params
    // from, so the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReimburseGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and attaching is done by hand below. parent must be
    // non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_reimburse_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReimburseGoodBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a lookup that returns null breaks out of it while id still holds the failing
    // id. The code after the block uses that id to name the missing view.
    missingId: {
      // id is set before each lookup, so a break reports exactly this view. The checks run top to
      // bottom, so when several views are absent only the first in this order is reported.
      id = R.id.actionBack;
      // findChildViewById is generic, and its result is assigned straight to ImageView. A view
      // that has this id but is of another class therefore raises ClassCastException, not the
      // missing-id error.
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionList;
      ImageView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameParent;
      LinearLayout nameParent = ViewBindings.findChildViewById(rootView, id);
      if (nameParent == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.specParent;
      LinearLayout specParent = ViewBindings.findChildViewById(rootView, id);
      if (specParent == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException, but only after all eleven lookups succeed.
      return new ActivityReimburseGoodBinding((ConstraintLayout) rootView, actionBack, actionBar,
          actionList, button, name, nameParent, number, price, spec, specParent, unit);
    }
    // Reached only through a break. For example, if price is absent, the search stops at that
    // check with id equal to R.id.price, and the message ends with that id's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
