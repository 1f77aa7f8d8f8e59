/*
 * Holds the views of the fragment_property_three layout in one object, with a typed public field
 * for each of its 21 required child views. Both inflate methods inflate that layout, attach the
 * result to a parent only on request, and then pass the root to bind. bind resolves each id in a
 * fixed order and throws, naming the first id that is absent. A returned instance therefore has
 * every field non-null, with the root typed as a FrameLayout.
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

/**
 * Instances can only be created inside bind. All fields are final, so a binding stays tied to the
 * view tree it was built from.
 */
public final class FragmentPropertyThreeBinding implements ViewBinding {
  /**
   * bind casts the root it is given to FrameLayout. Any other root type makes bind fail before
   * this field is ever set.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView discountprice;

  @NonNull
  public final TextView houseArea;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView lastOrderMoney;

  @NonNull
  public final LinearLayout lastOrderParent;

  @NonNull
  public final TextView lastOrderStatus;

  @NonNull
  public final TextView lastOrderTime;

  @NonNull
  public final RecyclerView paytypeListView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceConfirm;

  @NonNull
  public final TextView priceEdit;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final EditText propertyBillnumber;

  @NonNull
  public final TextView propertyMonth;

  @NonNull
  public final TextView propertyPrice;

  @NonNull
  public final EditText propertyRealprice;

  @NonNull
  public final TextView startOneDay;

  @NonNull
  public final TextView startOneMonth;

  @NonNull
  public final TextView startOneYear;

  @NonNull
  public final TextView todate;

  /**
   * The parameter order matches the order of the lookups in bind. Adding a view means updating the
   * fields, this signature, the assignments and bind together.
   */
  private FragmentPropertyThreeBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull TextView discountprice, @NonNull TextView houseArea,
      @NonNull RecyclerView imageList, @NonNull TextView lastOrderMoney,
      @NonNull LinearLayout lastOrderParent, @NonNull TextView lastOrderStatus,
      @NonNull TextView lastOrderTime, @NonNull RecyclerView paytypeListView,
      @NonNull TextView price, @NonNull TextView priceConfirm, @NonNull TextView priceEdit,
      @NonNull EditText priceInput, @NonNull EditText propertyBillnumber,
      @NonNull TextView propertyMonth, @NonNull TextView propertyPrice,
      @NonNull EditText propertyRealprice, @NonNull TextView startOneDay,
      @NonNull TextView startOneMonth, @NonNull TextView startOneYear, @NonNull TextView todate) {
    // The assignments need no null checks, because bind calls this constructor only after every
    // lookup has succeeded.
    this.rootView = rootView;
    this.button = button;
    this.discountprice = discountprice;
    this.houseArea = houseArea;
    this.imageList = imageList;
    this.lastOrderMoney = lastOrderMoney;
    this.lastOrderParent = lastOrderParent;
    this.lastOrderStatus = lastOrderStatus;
    this.lastOrderTime = lastOrderTime;
    this.paytypeListView = paytypeListView;
    this.price = price;
    this.priceConfirm = priceConfirm;
    this.priceEdit = priceEdit;
    this.priceInput = priceInput;
    this.propertyBillnumber = propertyBillnumber;
    this.propertyMonth = propertyMonth;
    this.propertyPrice = propertyPrice;
    this.propertyRealprice = propertyRealprice;
    this.startOneDay = startOneDay;
    this.startOneMonth = startOneMonth;
    this.startOneYear = startOneYear;
    this.todate = todate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent set to false, so the root comes back
   * unattached and fully bound.
   */
  @NonNull
  public static FragmentPropertyThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static FragmentPropertyThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off in the inflater call. The parent, if any, only supplies the
    // root's layout parameters, and the attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_property_three, parent, false);
    // The root is attached before bind runs. A failed lookup therefore still leaves the root
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root, with all 21 ids present somewhere below it.
   */
  @NonNull
  public static FragmentPropertyThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out of the block with id still holding the value that failed. The
    // code after the block uses that id to report which view was missing.
    missingId: {
      // If several views are missing, only the first one in this order is reported. For example,
      // with priceInput and todate both absent, priceInput is named.
      id = R.id.button;
      // findChildViewById searches below rootView and never matches the root itself.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.discountprice;
      TextView discountprice = ViewBindings.findChildViewById(rootView, id);
      if (discountprice == null) {
        break missingId;
      }

      id = R.id.houseArea;
      TextView houseArea = ViewBindings.findChildViewById(rootView, id);
      if (houseArea == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.lastOrderMoney;
      TextView lastOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderMoney == null) {
        break missingId;
      }

      id = R.id.lastOrderParent;
      LinearLayout lastOrderParent = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderParent == null) {
        break missingId;
      }

      id = R.id.lastOrderStatus;
      TextView lastOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderStatus == null) {
        break missingId;
      }

      id = R.id.lastOrderTime;
      TextView lastOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderTime == null) {
        break missingId;
      }

      id = R.id.paytypeListView;
      RecyclerView paytypeListView = ViewBindings.findChildViewById(rootView, id);
      if (paytypeListView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceConfirm;
      TextView priceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (priceConfirm == null) {
        break missingId;
      }

      id = R.id.priceEdit;
      TextView priceEdit = ViewBindings.findChildViewById(rootView, id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.priceInput;
      EditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.propertyBillnumber;
      EditText propertyBillnumber = ViewBindings.findChildViewById(rootView, id);
      if (propertyBillnumber == null) {
        break missingId;
      }

      id = R.id.propertyMonth;
      TextView propertyMonth = ViewBindings.findChildViewById(rootView, id);
      if (propertyMonth == null) {
        break missingId;
      }

      id = R.id.propertyPrice;
      TextView propertyPrice = ViewBindings.findChildViewById(rootView, id);
      if (propertyPrice == null) {
        break missingId;
      }

      id = R.id.propertyRealprice;
      EditText propertyRealprice = ViewBindings.findChildViewById(rootView, id);
      if (propertyRealprice == null) {
        break missingId;
      }

      id = R.id.startOneDay;
      TextView startOneDay = ViewBindings.findChildViewById(rootView, id);
      if (startOneDay == null) {
        break missingId;
      }

      id = R.id.startOneMonth;
      TextView startOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (startOneMonth == null) {
        break missingId;
      }

      id = R.id.startOneYear;
      TextView startOneYear = ViewBindings.findChildViewById(rootView, id);
      if (startOneYear == null) {
        break missingId;
      }

      // todate is the last check. Once it passes, every local needed by the constructor call below
      // is non-null.
      id = R.id.todate;
      TextView todate = ViewBindings.findChildViewById(rootView, id);
      if (todate == null) {
        break missingId;
      }

      // The cast to FrameLayout relies on the layout's root being of that type.
      return new FragmentPropertyThreeBinding((FrameLayout) rootView, button, discountprice,
          houseArea, imageList, lastOrderMoney, lastOrderParent, lastOrderStatus, lastOrderTime,
          paytypeListView, price, priceConfirm, priceEdit, priceInput, propertyBillnumber,
          propertyMonth, propertyPrice, propertyRealprice, startOneDay, startOneMonth, startOneYear,
          todate);
    }
    // Reached only by a break. getResourceName converts the stored int id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, rather
    // than as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
