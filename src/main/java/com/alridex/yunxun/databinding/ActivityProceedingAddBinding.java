/*
 * Holds final references to the twenty child views of the activity_proceeding_add layout, so
 * callers can reach them without repeated id lookups. Either inflate overload builds the layout
 * and hands its root to bind. bind resolves every required child by id in a fixed order. It either
 * returns a fully populated instance or throws, naming the first id it could not find. All fields
 * are set once in the private constructor, so an instance never changes which views it points to.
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

public final class ActivityProceedingAddBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * allmoney, enddate, startdate, houseNumber, housing and ownership are typed TextView, while
   * money, penalty, propertyPrice and the other input fields are EditText, so only the latter
   * expose EditText methods without a cast.
   */
  @NonNull
  public final TextView allmoney;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView enddate;

  @NonNull
  public final EditText houseArea;

  @NonNull
  public final TextView houseNumber;

  @NonNull
  public final TextView housing;

  @NonNull
  public final EditText idcard;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText mobile2;

  @NonNull
  public final EditText money;

  @NonNull
  public final EditText name;

  @NonNull
  public final ImageView otherAdd;

  @NonNull
  public final RecyclerView otherListView;

  @NonNull
  public final TextView ownership;

  @NonNull
  public final LinearLayout ownershipParent;

  @NonNull
  public final EditText penalty;

  @NonNull
  public final EditText propertyPrice;

  @NonNull
  public final TextView startdate;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityProceedingAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull TextView allmoney,
      @NonNull Button button, @NonNull TextView enddate, @NonNull EditText houseArea,
      @NonNull TextView houseNumber, @NonNull TextView housing, @NonNull EditText idcard,
      @NonNull EditText mobile, @NonNull EditText mobile2, @NonNull EditText money,
      @NonNull EditText name, @NonNull ImageView otherAdd, @NonNull RecyclerView otherListView,
      @NonNull TextView ownership, @NonNull LinearLayout ownershipParent,
      @NonNull EditText penalty, @NonNull EditText propertyPrice, @NonNull TextView startdate) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.allmoney = allmoney;
    this.button = button;
    this.enddate = enddate;
    this.houseArea = houseArea;
    this.houseNumber = houseNumber;
    this.housing = housing;
    this.idcard = idcard;
    this.mobile = mobile;
    this.mobile2 = mobile2;
    this.money = money;
    this.name = name;
    this.otherAdd = otherAdd;
    this.otherListView = otherListView;
    this.ownership = ownership;
    this.ownershipParent = ownershipParent;
    this.penalty = penalty;
    this.propertyPrice = propertyPrice;
    this.startdate = startdate;
  }

  /**
   * Returns the same view that was passed to bind; when the instance came from inflate, that view
   * is the inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root comes back detached and without layout
   * params from a container.
   */
  @NonNull
  public static ActivityProceedingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceedingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // rather than parent, and bind receives the right view; parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_proceeding_add, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a child is missing the exception is
    // thrown while the view stays attached.
    return bind(root);
  }

  /**
   * Checks ids in field order and stops at the first one findChildViewById cannot find under
   * rootView. For example, if houseArea is absent, the five earlier lookups succeed and id is left
   * at R.id.houseArea, which is the id reported.
   */
  @NonNull
  public static ActivityProceedingAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return, so control reaches the throw only after
    // a failed lookup.
    missingId: {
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

      id = R.id.enddate;
      TextView enddate = ViewBindings.findChildViewById(rootView, id);
      if (enddate == null) {
        break missingId;
      }

      id = R.id.houseArea;
      EditText houseArea = ViewBindings.findChildViewById(rootView, id);
      if (houseArea == null) {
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

      id = R.id.idcard;
      EditText idcard = ViewBindings.findChildViewById(rootView, id);
      if (idcard == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile2;
      EditText mobile2 = ViewBindings.findChildViewById(rootView, id);
      if (mobile2 == null) {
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

      id = R.id.otherAdd;
      ImageView otherAdd = ViewBindings.findChildViewById(rootView, id);
      if (otherAdd == null) {
        break missingId;
      }

      id = R.id.otherListView;
      RecyclerView otherListView = ViewBindings.findChildViewById(rootView, id);
      if (otherListView == null) {
        break missingId;
      }

      id = R.id.ownership;
      TextView ownership = ViewBindings.findChildViewById(rootView, id);
      if (ownership == null) {
        break missingId;
      }

      id = R.id.ownershipParent;
      LinearLayout ownershipParent = ViewBindings.findChildViewById(rootView, id);
      if (ownershipParent == null) {
        break missingId;
      }

      id = R.id.penalty;
      EditText penalty = ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      id = R.id.propertyPrice;
      EditText propertyPrice = ViewBindings.findChildViewById(rootView, id);
      if (propertyPrice == null) {
        break missingId;
      }

      id = R.id.startdate;
      TextView startdate = ViewBindings.findChildViewById(rootView, id);
      if (startdate == null) {
        break missingId;
      }

      // The root cast runs only after all child lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead.
      return new ActivityProceedingAddBinding((ConstraintLayout) rootView, actionBack, actionBar,
          allmoney, button, enddate, houseArea, houseNumber, housing, idcard, mobile, mobile2,
          money, name, otherAdd, otherListView, ownership, ownershipParent, penalty, propertyPrice,
          startdate);
    }
    // The message carries the full resource name of the first missing id in lookup order, resolved
    // through rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
