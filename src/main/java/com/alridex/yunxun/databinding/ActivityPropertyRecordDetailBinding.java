/*
 * Binds the views of the activity_property_record_detail layout to typed final fields, so the rest
 * of the program can reach them without its own lookups. An instance comes either from inflate,
 * which builds the tree from that layout and hands its root to bind, or from bind called directly
 * on a root inflated elsewhere. bind looks up twenty required children by id in a fixed order. If
 * all are present it passes them with the root to the private constructor; the first absent id
 * stops the lookups and raises an exception naming it. The instance holds only view references and
 * keeps no other state.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityPropertyRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView allprice;

  @NonNull
  public final TextView checktime;

  @NonNull
  public final TextView createName;

  @NonNull
  public final TextView createtime;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountprice;

  @NonNull
  public final TextView house;

  @NonNull
  public final TextView housing;

  @NonNull
  public final TextView orderno;

  @NonNull
  public final TextView paytime;

  @NonNull
  public final TextView paytype;

  @NonNull
  public final TextView predate;

  @NonNull
  public final LinearLayout predateParent;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView todate;

  @NonNull
  public final LinearLayout todateParent;

  @NonNull
  public final TextView type;

  /**
   * Private, so bind is the only way to build an instance. Because bind checks every lookup for
   * null first, every field of a constructed binding is non-null.
   */
  private ActivityPropertyRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull TextView allprice,
      @NonNull TextView checktime, @NonNull TextView createName, @NonNull TextView createtime,
      @NonNull TextView discount, @NonNull TextView discountprice, @NonNull TextView house,
      @NonNull TextView housing, @NonNull TextView orderno, @NonNull TextView paytime,
      @NonNull TextView paytype, @NonNull TextView predate, @NonNull LinearLayout predateParent,
      @NonNull TextView price, @NonNull TextView status, @NonNull TextView todate,
      @NonNull LinearLayout todateParent, @NonNull TextView type) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.allprice = allprice;
    this.checktime = checktime;
    this.createName = createName;
    this.createtime = createtime;
    this.discount = discount;
    this.discountprice = discountprice;
    this.house = house;
    this.housing = housing;
    this.orderno = orderno;
    this.paytime = paytime;
    this.paytype = paytype;
    this.predate = predate;
    this.predateParent = predateParent;
    this.price = price;
    this.status = status;
    this.todate = todate;
    this.todateParent = todateParent;
    this.type = type;
  }

  /**
   * Returns the same object that was given to bind as the root, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller attaches it itself.
   */
  @NonNull
  public static ActivityPropertyRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root, which bind needs.
    // With true it would return parent instead. Passing parent still lets the root's layout params
    // be built from it.
    View root = inflater.inflate(R.layout.activity_property_record_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyRecordDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Worked case: actionBack is found but no view has id actionBar. id is then R.id.actionBar
      // when the break runs, so the message names actionBar, and the eighteen lookups after it
      // never happen.
      id = R.id.actionBack;
      // findChildViewById returns a generic type, so a view found with this id but of another
      // class throws ClassCastException at this assignment instead of reaching the null check.
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.actionBar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.allprice;
      TextView allprice = ViewBindings.findChildViewById(rootView, id);
      if (allprice == null) {
        break missingId;
      }

      id = R.id.checktime;
      TextView checktime = ViewBindings.findChildViewById(rootView, id);
      if (checktime == null) {
        break missingId;
      }

      id = R.id.createName;
      TextView createName = ViewBindings.findChildViewById(rootView, id);
      if (createName == null) {
        break missingId;
      }

      id = R.id.createtime;
      TextView createtime = ViewBindings.findChildViewById(rootView, id);
      if (createtime == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountprice;
      TextView discountprice = ViewBindings.findChildViewById(rootView, id);
      if (discountprice == null) {
        break missingId;
      }

      id = R.id.house;
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.housing;
      TextView housing = ViewBindings.findChildViewById(rootView, id);
      if (housing == null) {
        break missingId;
      }

      id = R.id.orderno;
      TextView orderno = ViewBindings.findChildViewById(rootView, id);
      if (orderno == null) {
        break missingId;
      }

      id = R.id.paytime;
      TextView paytime = ViewBindings.findChildViewById(rootView, id);
      if (paytime == null) {
        break missingId;
      }

      id = R.id.paytype;
      TextView paytype = ViewBindings.findChildViewById(rootView, id);
      if (paytype == null) {
        break missingId;
      }

      id = R.id.predate;
      TextView predate = ViewBindings.findChildViewById(rootView, id);
      if (predate == null) {
        break missingId;
      }

      id = R.id.predateParent;
      LinearLayout predateParent = ViewBindings.findChildViewById(rootView, id);
      if (predateParent == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.todate;
      TextView todate = ViewBindings.findChildViewById(rootView, id);
      if (todate == null) {
        break missingId;
      }

      id = R.id.todateParent;
      LinearLayout todateParent = ViewBindings.findChildViewById(rootView, id);
      if (todateParent == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException even after every child was found.
      return new ActivityPropertyRecordDetailBinding((ConstraintLayout) rootView, actionBack,
          actionBar, allprice, checktime, createName, createtime, discount, discountprice, house,
          housing, orderno, paytime, paytype, predate, predateParent, price, status, todate,
          todateParent, type);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into a package:type/entry string ending in, for example,
    // id/actionBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
