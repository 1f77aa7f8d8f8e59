/*
 * Holds the views of the fragment_property_one layout in one object, with a typed public field for
 * each of its 41 required child views. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up each id under that root in a fixed order and stops at the first one that is
 * absent, throwing an exception that carries that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, so no field of a returned instance is null.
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
 * Instances come only from bind, through the private constructor. Each field is final and is
 * assigned once, so a binding always refers to the same view tree it was built from.
 */
public final class FragmentPropertyOneBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. bind casts it to FrameLayout, so the layout root must be
   * that type or bind fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching R.id. The field is typed
   * as the class bind requested for that id, so callers can use it without a cast.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView couponConfirm;

  @NonNull
  public final TextView couponDiscount;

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
  public final RecyclerView omissionListView;

  @NonNull
  public final LinearLayout omissionParent;

  @NonNull
  public final RecyclerView otherListView;

  @NonNull
  public final LinearLayout otherParent;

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
   * The constructor takes its arguments in the same order bind resolves them. A new view added to
   * the layout needs a parameter here, an assignment below and a lookup in bind, all three kept in
   * step.
   */
  private FragmentPropertyOneBinding(@NonNull FrameLayout rootView, @NonNull Button button,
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
      @NonNull RecyclerView omissionListView, @NonNull LinearLayout omissionParent,
      @NonNull RecyclerView otherListView, @NonNull LinearLayout otherParent,
      @NonNull RecyclerView paytypeListView, @NonNull TextView price,
      @NonNull EditText propertyBillnumber, @NonNull TextView propertyMonth,
      @NonNull TextView propertyPrice, @NonNull EditText propertyRealprice,
      @NonNull TextView vacantDiscount, @NonNull TextView vacantEnddate,
      @NonNull LinearLayout vacantParent, @NonNull TextView vacantPercent,
      @NonNull TextView vacantStartdate, @NonNull ImageView vacantSwitch) {
    // Every assignment is a plain copy. No check runs here because bind has already rejected any
    // null view before it calls this constructor.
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
    this.omissionListView = omissionListView;
    this.omissionParent = omissionParent;
    this.otherListView = otherListView;
    this.otherParent = otherParent;
    this.paytypeListView = paytypeListView;
    this.price = price;
    this.propertyBillnumber = propertyBillnumber;
    this.propertyMonth = propertyMonth;
    this.propertyPrice = propertyPrice;
    this.propertyRealprice = propertyRealprice;
    this.vacantDiscount = vacantDiscount;
    this.vacantEnddate = vacantEnddate;
    this.vacantParent = vacantParent;
    this.vacantPercent = vacantPercent;
    this.vacantStartdate = vacantStartdate;
    this.vacantSwitch = vacantSwitch;
  }

  /**
   * Returns the FrameLayout that was handed to bind. After inflate, this is the view a fragment
   * would give back as its content view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The call goes through the three-argument inflate, so
   * the result is a detached root with all 41 views already bound.
   */
  @NonNull
  public static FragmentPropertyOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is then called
   * on it directly.
   */
  @NonNull
  public static FragmentPropertyOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching, even when attachToParent is true. A
    // non-null parent here only supplies the layout parameters for the inflated root. Attaching is
    // done afterwards by the step below.
    View root = inflater.inflate(R.layout.fragment_property_one, parent, false);
    // When attachToParent is true, the root is added as the last child of parent. This happens
    // before bind runs, so a missing view still throws after the root has been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same lookups as any root passed to bind directly, so both
    // ways of getting a binding apply the same checks.
    return bind(root);
  }

  /**
   * The rootView passed in must be the FrameLayout root of this layout, and every one of the 41
   * ids must be found under it. Otherwise this method throws instead of returning.
   */
  @NonNull
  public static FragmentPropertyOneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup first stores its id and then leaves the labeled block on null. The id still
    // holds that value when the code after the block reads it, so the thrown exception names the
    // exact view that was not found.
    missingId: {
      // The order of these checks decides which id is reported. For example, if both
      // couponDiscount and price are absent, the message names couponDiscount, because its check
      // comes earlier.
      id = R.id.button;
      // ViewBindings.findChildViewById searches the views below rootView. The root's own id is
      // never matched, and the view is returned already typed as the local's class.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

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

      // Lookups stop at the first failure. When imageList is missing, no lookups run for the later
      // ids, such as lastOrderMoney through vacantSwitch.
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

      id = R.id.omissionListView;
      RecyclerView omissionListView = ViewBindings.findChildViewById(rootView, id);
      if (omissionListView == null) {
        break missingId;
      }

      id = R.id.omissionParent;
      LinearLayout omissionParent = ViewBindings.findChildViewById(rootView, id);
      if (omissionParent == null) {
        break missingId;
      }

      id = R.id.otherListView;
      RecyclerView otherListView = ViewBindings.findChildViewById(rootView, id);
      if (otherListView == null) {
        break missingId;
      }

      id = R.id.otherParent;
      LinearLayout otherParent = ViewBindings.findChildViewById(rootView, id);
      if (otherParent == null) {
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

      // This is the last required view. Passing this check is the only way to reach the
      // constructor call below.
      id = R.id.vacantSwitch;
      ImageView vacantSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vacantSwitch == null) {
        break missingId;
      }

      // Control reaches this line only after every lookup above has returned a non-null view. The
      // cast assumes the root of the layout is a FrameLayout.
      return new FragmentPropertyOneBinding((FrameLayout) rootView, button, couponConfirm,
          couponDiscount, couponDiscountInput, couponParent, couponSwitch, discountDesc,
          discountDiscount, discountListView, discountParent, discountSwitch, discountprice,
          endOneDay, endOneMonth, endOneYear, houseArea, imageList, lastOrderMoney,
          lastOrderParent, lastOrderStatus, lastOrderTime, monthDiscount, monthLong, monthParent,
          monthSwitch, omissionListView, omissionParent, otherListView, otherParent,
          paytypeListView, price, propertyBillnumber, propertyMonth, propertyPrice, propertyRealprice,
          vacantDiscount, vacantEnddate, vacantParent, vacantPercent, vacantStartdate, vacantSwitch);
    }
    // This line runs only after a break out of the labeled block. The label and this String share
    // the name missingId without clashing, because Java keeps labels and variables in separate
    // namespaces. getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers see a missing
    // view as this exception, carrying the id's name, and never as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
