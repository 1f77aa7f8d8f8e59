/*
 * Holds typed references to the views of the fragment_property_two layout so callers can reach
 * each one without doing their own id lookups. An instance comes from one of the inflate methods,
 * which build the view tree from that layout, or from bind when the tree already exists; both
 * paths end in bind. bind looks up forty child views in a fixed order and builds the object only
 * once every lookup has succeeded. As a result, each public field is set exactly once and is
 * non-null. If a lookup finds nothing, the search stops and a NullPointerException is raised that
 * names the first absent resource id.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

/**
 * The class is final and its constructor private, so the only way to get an instance is through
 * inflate or bind; getRoot is all that the ViewBinding contract asks for.
 */
public final class FragmentPropertyTwoBinding implements ViewBinding {
  /**
   * bind casts the root it receives to FrameLayout, so the layout's outermost view must be a
   * FrameLayout, or building the binding throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, and bind calls the
   * constructor only after each lookup returned non-null, so these fields can be used without null
   * checks.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView couponConfirm;

  @NonNull
  public final TextView couponDiscount;

  /**
   * Unlike the neighbouring TextView fields, this one is typed as EditText, so the view with this
   * id in the layout must be an EditText or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText couponDiscountInput;

  @NonNull
  public final LinearLayout couponParent;

  @NonNull
  public final ImageView couponSwitch;

  @NonNull
  public final TextView discountDesc;

  @NonNull
  public final TextView discountDiscount;

  /**
   * This class only holds the RecyclerView fields and sets nothing on them, so any adapter or
   * layout manager has to come from the caller or the layout itself.
   */
  @NonNull
  public final RecyclerView discountListView;

  @NonNull
  public final LinearLayout discountParent;

  @NonNull
  public final ImageView discountSwitch;

  @NonNull
  public final TextView discountprice;

  @NonNull
  public final TextView endOneDay;

  @NonNull
  public final TextView endOneMonth;

  @NonNull
  public final TextView endOneYear;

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
  public final TextView monthDiscount;

  @NonNull
  public final TextView monthLong;

  @NonNull
  public final LinearLayout monthParent;

  @NonNull
  public final ImageView monthSwitch;

  @NonNull
  public final RecyclerView paytypeListView;

  @NonNull
  public final TextView price;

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
  public final TextView vacantDiscount;

  @NonNull
  public final TextView vacantEnddate;

  @NonNull
  public final LinearLayout vacantParent;

  @NonNull
  public final TextView vacantPercent;

  @NonNull
  public final TextView vacantStartdate;

  @NonNull
  public final ImageView vacantSwitch;

  /**
   * Stores the given views without any checks, so it relies on bind passing non-null views in
   * parameter order; many parameters share a type, and two swapped arguments would still compile.
   */
  private FragmentPropertyTwoBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull TextView couponConfirm, @NonNull TextView couponDiscount,
      @NonNull EditText couponDiscountInput, @NonNull LinearLayout couponParent,
      @NonNull ImageView couponSwitch, @NonNull TextView discountDesc,
      @NonNull TextView discountDiscount, @NonNull RecyclerView discountListView,
      @NonNull LinearLayout discountParent, @NonNull ImageView discountSwitch,
      @NonNull TextView discountprice, @NonNull TextView endOneDay, @NonNull TextView endOneMonth,
      @NonNull TextView endOneYear, @NonNull TextView houseArea, @NonNull RecyclerView imageList,
      @NonNull TextView lastOrderMoney, @NonNull LinearLayout lastOrderParent,
      @NonNull TextView lastOrderStatus, @NonNull TextView lastOrderTime,
      @NonNull TextView monthDiscount, @NonNull TextView monthLong,
      @NonNull LinearLayout monthParent, @NonNull ImageView monthSwitch,
      @NonNull RecyclerView paytypeListView, @NonNull TextView price,
      @NonNull EditText propertyBillnumber, @NonNull TextView propertyMonth,
      @NonNull TextView propertyPrice, @NonNull EditText propertyRealprice,
      @NonNull TextView startOneDay, @NonNull TextView startOneMonth, @NonNull TextView startOneYear,
      @NonNull TextView vacantDiscount, @NonNull TextView vacantEnddate,
      @NonNull LinearLayout vacantParent, @NonNull TextView vacantPercent,
      @NonNull TextView vacantStartdate, @NonNull ImageView vacantSwitch) {
    this.rootView = rootView;
    this.button = button;
    this.couponConfirm = couponConfirm;
    this.couponDiscount = couponDiscount;
    this.couponDiscountInput = couponDiscountInput;
    this.couponParent = couponParent;
    this.couponSwitch = couponSwitch;
    this.discountDesc = discountDesc;
    this.discountDiscount = discountDiscount;
    this.discountListView = discountListView;
    this.discountParent = discountParent;
    this.discountSwitch = discountSwitch;
    this.discountprice = discountprice;
    this.endOneDay = endOneDay;
    this.endOneMonth = endOneMonth;
    this.endOneYear = endOneYear;
    this.houseArea = houseArea;
    this.imageList = imageList;
    this.lastOrderMoney = lastOrderMoney;
    this.lastOrderParent = lastOrderParent;
    this.lastOrderStatus = lastOrderStatus;
    this.lastOrderTime = lastOrderTime;
    this.monthDiscount = monthDiscount;
    this.monthLong = monthLong;
    this.monthParent = monthParent;
    this.monthSwitch = monthSwitch;
    this.paytypeListView = paytypeListView;
    this.price = price;
    this.propertyBillnumber = propertyBillnumber;
    this.propertyMonth = propertyMonth;
    this.propertyPrice = propertyPrice;
    this.propertyRealprice = propertyRealprice;
    this.startOneDay = startOneDay;
    this.startOneMonth = startOneMonth;
    this.startOneYear = startOneYear;
    this.vacantDiscount = vacantDiscount;
    this.vacantEnddate = vacantEnddate;
    this.vacantParent = vacantParent;
    this.vacantPercent = vacantPercent;
    this.vacantStartdate = vacantStartdate;
    this.vacantSwitch = vacantSwitch;
  }

  /**
   * Returns the root reference that bind received, not a copy, so changes made through it show up
   * in the live view tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller has to add it to a hierarchy.
   */
  @NonNull
  public static FragmentPropertyTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException; when it is false, parent may be null and is only used for layout params.
   */
  @NonNull
  public static FragmentPropertyTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns this layout's own root rather than
    // parent, which is the view bind needs; parent still supplies the root's layout params, and
    // the attach step is done by hand below.
    View root = inflater.inflate(R.layout.fragment_property_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout; the lookups run in declaration order,
   * and the first absent id ends the search without checking the rest.
   */
  @NonNull
  public static FragmentPropertyTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block is a single exit for every failed lookup: break skips the return at the
    // block's end and lands on the error code below, which can be reached no other way.
    missingId: {
      id = R.id.button;
      // The returned view is cast to the variable's declared type at this assignment; a null
      // result breaks out of the block with id still holding this view's id.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Example: if both couponConfirm and price are absent, this lookup fails first, id still
      // holds R.id.couponConfirm at the break, and the error names couponConfirm; price is never
      // looked up.
      id = R.id.couponConfirm;
      TextView couponConfirm = ViewBindings.findChildViewById(rootView, id);
      if (couponConfirm == null) {
        break missingId;
      }

      id = R.id.couponDiscount;
      TextView couponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscount == null) {
        break missingId;
      }

      id = R.id.couponDiscountInput;
      EditText couponDiscountInput = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountInput == null) {
        break missingId;
      }

      id = R.id.couponParent;
      LinearLayout couponParent = ViewBindings.findChildViewById(rootView, id);
      if (couponParent == null) {
        break missingId;
      }

      id = R.id.couponSwitch;
      ImageView couponSwitch = ViewBindings.findChildViewById(rootView, id);
      if (couponSwitch == null) {
        break missingId;
      }

      id = R.id.discountDesc;
      TextView discountDesc = ViewBindings.findChildViewById(rootView, id);
      if (discountDesc == null) {
        break missingId;
      }

      id = R.id.discountDiscount;
      TextView discountDiscount = ViewBindings.findChildViewById(rootView, id);
      if (discountDiscount == null) {
        break missingId;
      }

      id = R.id.discountListView;
      RecyclerView discountListView = ViewBindings.findChildViewById(rootView, id);
      if (discountListView == null) {
        break missingId;
      }

      id = R.id.discountParent;
      LinearLayout discountParent = ViewBindings.findChildViewById(rootView, id);
      if (discountParent == null) {
        break missingId;
      }

      id = R.id.discountSwitch;
      ImageView discountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (discountSwitch == null) {
        break missingId;
      }

      id = R.id.discountprice;
      TextView discountprice = ViewBindings.findChildViewById(rootView, id);
      if (discountprice == null) {
        break missingId;
      }

      id = R.id.endOneDay;
      TextView endOneDay = ViewBindings.findChildViewById(rootView, id);
      if (endOneDay == null) {
        break missingId;
      }

      id = R.id.endOneMonth;
      TextView endOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (endOneMonth == null) {
        break missingId;
      }

      id = R.id.endOneYear;
      TextView endOneYear = ViewBindings.findChildViewById(rootView, id);
      if (endOneYear == null) {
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

      id = R.id.monthDiscount;
      TextView monthDiscount = ViewBindings.findChildViewById(rootView, id);
      if (monthDiscount == null) {
        break missingId;
      }

      id = R.id.monthLong;
      TextView monthLong = ViewBindings.findChildViewById(rootView, id);
      if (monthLong == null) {
        break missingId;
      }

      id = R.id.monthParent;
      LinearLayout monthParent = ViewBindings.findChildViewById(rootView, id);
      if (monthParent == null) {
        break missingId;
      }

      id = R.id.monthSwitch;
      ImageView monthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (monthSwitch == null) {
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

      // propertyBillnumber and propertyRealprice are looked up as EditText; if the layout declares
      // either as a plain TextView, this assignment throws ClassCastException instead of taking
      // the missing-view path.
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

      id = R.id.vacantDiscount;
      TextView vacantDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vacantDiscount == null) {
        break missingId;
      }

      id = R.id.vacantEnddate;
      TextView vacantEnddate = ViewBindings.findChildViewById(rootView, id);
      if (vacantEnddate == null) {
        break missingId;
      }

      id = R.id.vacantParent;
      LinearLayout vacantParent = ViewBindings.findChildViewById(rootView, id);
      if (vacantParent == null) {
        break missingId;
      }

      id = R.id.vacantPercent;
      TextView vacantPercent = ViewBindings.findChildViewById(rootView, id);
      if (vacantPercent == null) {
        break missingId;
      }

      id = R.id.vacantStartdate;
      TextView vacantStartdate = ViewBindings.findChildViewById(rootView, id);
      if (vacantStartdate == null) {
        break missingId;
      }

      // This is the last of the forty lookups; reaching the return below means every view was
      // found.
      id = R.id.vacantSwitch;
      ImageView vacantSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vacantSwitch == null) {
        break missingId;
      }

      // rootView is cast only here, after all child lookups have passed, so a root of the wrong
      // type surfaces as a ClassCastException and not as the missing-view error.
      return new FragmentPropertyTwoBinding((FrameLayout) rootView, button, couponConfirm,
          couponDiscount, couponDiscountInput, couponParent, couponSwitch, discountDesc,
          discountDiscount, discountListView, discountParent, discountSwitch, discountprice,
          endOneDay, endOneMonth, endOneYear, houseArea, imageList, lastOrderMoney, lastOrderParent,
          lastOrderStatus, lastOrderTime, monthDiscount, monthLong, monthParent, monthSwitch,
          paytypeListView, price, propertyBillnumber, propertyMonth, propertyPrice,
          propertyRealprice, startOneDay, startOneMonth, startOneYear, vacantDiscount, vacantEnddate,
          vacantParent, vacantPercent, vacantStartdate, vacantSwitch);
    }
    // id holds the resource of the lookup that failed; getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is raised as a NullPointerException, so handlers that catch only other exception types
    // will not intercept it; the message carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
