/*
 * Inflates or wraps the activity_property_all layout and holds direct references to its 43 named
 * child views, so callers need no findViewById calls of their own. Either inflate overload
 * produces the root view and hands it to bind. bind looks up every required id under that root,
 * one after another. It builds the binding only when all 43 are found. Otherwise it throws a
 * NullPointerException naming the first id that was not found. All references are final, so a
 * binding always points at the same view tree.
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

/**
 * Implements ViewBinding through getRoot. The constructor is private, so instances exist only
 * through bind or the inflate methods that call it, and every public field is set exactly once
 * there.
 */
public final class ActivityPropertyAllBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same View object that was passed to
     * bind, typed as the layout's root class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * actionBack, actionBar and actionList are also looked up under these same ids by
     * ActivityPropertyBinding and ActivityPropertyRecordBinding. Changing one of these ids in a
     * layout therefore affects whichever of those classes reads that layout.
     */
    @NonNull
    public final ImageView actionBack;

    @NonNull
    public final LinearLayout actionBar;

    @NonNull
    public final ImageView actionList;

    @NonNull
    public final Button button;

    /**
     * couponConfirm through couponSwitch, and the discount, month, vacant and lastOrder groups
     * below, are plain view references. The binding sets no text, listener, adapter or visibility
     * on any of them.
     */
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

    /**
     * discountListView, omissionListView, otherListView and paytypeListView are RecyclerViews. A
     * RecyclerView shows nothing until it has a LayoutManager and an adapter, and this class
     * assigns neither.
     */
    @NonNull
    public final RecyclerView discountListView;

    @NonNull
    public final LinearLayout discountParent;

    @NonNull
    public final ImageView discountSwitch;

    /**
     * The lower-case p matches R.id.discountprice. The field and the id are tied only by the
     * lookup in bind, so renaming the id in the layout means editing that lookup as well.
     */
    @NonNull
    public final TextView discountprice;

    @NonNull
    public final TextView houseArea;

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

    /**
     * propertyBillnumber and propertyRealprice are EditTexts, as is couponDiscountInput above, so
     * their text can change through user input. Read it from the view when it is needed, not once
     * at bind time.
     */
    @NonNull
    public final EditText propertyBillnumber;

    @NonNull
    public final TextView propertyMonth;

    @NonNull
    public final TextView propertyOneDay;

    @NonNull
    public final TextView propertyOneMonth;

    @NonNull
    public final TextView propertyOneYear;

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

    private ActivityPropertyAllBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBack,
            @NonNull LinearLayout actionBar, @NonNull ImageView actionList, @NonNull Button button,
            @NonNull TextView couponConfirm, @NonNull TextView couponDiscount,
            @NonNull EditText couponDiscountInput, @NonNull LinearLayout couponParent,
            @NonNull ImageView couponSwitch, @NonNull TextView discountDesc, @NonNull TextView discountDiscount,
            @NonNull RecyclerView discountListView, @NonNull LinearLayout discountParent,
            @NonNull ImageView discountSwitch, @NonNull TextView discountprice, @NonNull TextView houseArea,
            @NonNull TextView lastOrderMoney, @NonNull LinearLayout lastOrderParent,
            @NonNull TextView lastOrderStatus, @NonNull TextView lastOrderTime, @NonNull TextView monthDiscount,
            @NonNull TextView monthLong, @NonNull LinearLayout monthParent, @NonNull ImageView monthSwitch,
            @NonNull RecyclerView omissionListView, @NonNull LinearLayout omissionParent,
            @NonNull RecyclerView otherListView, @NonNull LinearLayout otherParent,
            @NonNull RecyclerView paytypeListView, @NonNull TextView price, @NonNull EditText propertyBillnumber,
            @NonNull TextView propertyMonth, @NonNull TextView propertyOneDay, @NonNull TextView propertyOneMonth,
            @NonNull TextView propertyOneYear, @NonNull TextView propertyPrice,
            @NonNull EditText propertyRealprice, @NonNull TextView vacantDiscount,
            @NonNull TextView vacantEnddate, @NonNull LinearLayout vacantParent,
            @NonNull TextView vacantPercent, @NonNull TextView vacantStartdate,
            @NonNull ImageView vacantSwitch) {
        this.rootView = rootView;
        this.actionBack = actionBack;
        this.actionBar = actionBar;
        this.actionList = actionList;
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
        this.houseArea = houseArea;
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
        this.propertyOneDay = propertyOneDay;
        this.propertyOneMonth = propertyOneMonth;
        this.propertyOneYear = propertyOneYear;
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
     * Returns the view that was given to bind, always the same instance for a given binding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment. The root's layout parameters are therefore not
     * resolved against any parent, and the caller must place the returned root into a view
     * hierarchy itself.
     */
    @NonNull
    public static ActivityPropertyAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPropertyAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, even when attaching is wanted. With true,
        // LayoutInflater would return the parent instead of the inflated view, and bind would then
        // search and cast the wrong view. The parent still supplies layout parameters for the
        // root.
        View root = inflater.inflate(R.layout.activity_property_all, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. The root is added before
            // bind runs, so if bind then throws, the view stays attached to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains the required ids. It checks them in the same order
     * as the fields and returns a binding only after the last check passes.
     */
    @NonNull
    public static ActivityPropertyAllBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is then reported below.
        int id;
        missingId: {
            // findChildViewById is generic, so the declared type of each local variable becomes a
            // cast. If an id belongs to a different widget type, the assignment throws
            // ClassCastException instead of the missing-view error below.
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

            id = R.id.houseArea;
            TextView houseArea = ViewBindings.findChildViewById(rootView, id);
            if (houseArea == null) {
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

            // The omission, other and paytype lookups follow the same pattern. A null here reports
            // that id, even if other ids later in the sequence are also absent.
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

            // This assignment expects an EditText. If the layout declares this id as a plain
            // TextView, the assignment fails with ClassCastException rather than a null result.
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

            id = R.id.propertyOneDay;
            TextView propertyOneDay = ViewBindings.findChildViewById(rootView, id);
            if (propertyOneDay == null) {
                break missingId;
            }

            id = R.id.propertyOneMonth;
            TextView propertyOneMonth = ViewBindings.findChildViewById(rootView, id);
            if (propertyOneMonth == null) {
                break missingId;
            }

            id = R.id.propertyOneYear;
            TextView propertyOneYear = ViewBindings.findChildViewById(rootView, id);
            if (propertyOneYear == null) {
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

            // This is the last lookup. Reaching the statement after it means all 43 references are
            // non-null.
            id = R.id.vacantSwitch;
            ImageView vacantSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vacantSwitch == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the root to be a
            // ConstraintLayout. Because it runs last, a root of another type surfaces only after
            // all child ids have been found.
            return new ActivityPropertyAllBinding((ConstraintLayout) rootView, actionBack, actionBar,
                    actionList, button, couponConfirm, couponDiscount, couponDiscountInput, couponParent,
                    couponSwitch, discountDesc, discountDiscount, discountListView, discountParent,
                    discountSwitch, discountprice, houseArea, lastOrderMoney, lastOrderParent,
                    lastOrderStatus, lastOrderTime, monthDiscount, monthLong, monthParent,
                    monthSwitch, omissionListView, omissionParent, otherListView, otherParent,
                    paytypeListView, price, propertyBillnumber, propertyMonth, propertyOneDay,
                    propertyOneMonth, propertyOneYear, propertyPrice, propertyRealprice,
                    vacantDiscount, vacantEnddate, vacantParent, vacantPercent, vacantStartdate,
                    vacantSwitch);
        }
        // id still holds the id of the lookup that broke out of the block. For example, if
        // couponParent is absent, the lookups before it succeed, id equals R.id.couponParent, and
        // the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, not as a checked exception. Callers
        // that want to recover from a layout mismatch must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
