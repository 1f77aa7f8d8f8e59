/*
 * Holds direct references to the ten child views of the property_all_other_item layout, whose root
 * must be a LinearLayout, so callers reach them through fields instead of repeated lookups. Both
 * inflate overloads inflate the layout, add it to a parent only when asked, and pass the root to
 * bind. bind resolves every child by ID and calls the private constructor only when all ten are
 * found. The binding keeps no state besides these final references, and the views themselves
 * belong to the inflated hierarchy.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class PropertyAllOtherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText rather than TextView, like itemRealprice, so callers get the editable-text
   * API on it without a cast.
   */
  @NonNull
  public final EditText itemBillnumber;

  @NonNull
  public final Button itemButton;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemPropertycate;

  @NonNull
  public final EditText itemRealprice;

  /**
   * Declared as a plain View, so only generic View operations such as visibility are available on
   * it without a cast.
   */
  @NonNull
  public final View itemSpace;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTime;

  private PropertyAllOtherItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText itemBillnumber, @NonNull Button itemButton, @NonNull TextView itemMoney,
      @NonNull TextView itemNumber, @NonNull TextView itemPrice,
      @NonNull TextView itemPropertycate, @NonNull EditText itemRealprice, @NonNull View itemSpace,
      @NonNull TextView itemStatus, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemBillnumber = itemBillnumber;
    this.itemButton = itemButton;
    this.itemMoney = itemMoney;
    this.itemNumber = itemNumber;
    this.itemPrice = itemPrice;
    this.itemPropertycate = itemPropertycate;
    this.itemRealprice = itemRealprice;
    this.itemSpace = itemSpace;
    this.itemStatus = itemStatus;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyAllOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout parameters
    // against, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyAllOtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the parent only supplies layout parameters; attaching is done
    // separately below because an attaching inflate returns the parent instead of the inflated
    // LinearLayout that bind needs.
    View root = inflater.inflate(R.layout.property_all_other_item, parent, false);
    // attachToParent true requires a non-null parent, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyAllOtherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // child not found; checks run in field order, so if itemBillnumber is found but itemButton is
    // not, the exception names itemButton.
    missingId: {
      id = R.id.itemBillnumber;
      EditText itemBillnumber = ViewBindings.findChildViewById(rootView, id);
      if (itemBillnumber == null) {
        break missingId;
      }

      id = R.id.itemButton;
      Button itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemMoney;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemPropertycate;
      TextView itemPropertycate = ViewBindings.findChildViewById(rootView, id);
      if (itemPropertycate == null) {
        break missingId;
      }

      id = R.id.itemRealprice;
      EditText itemRealprice = ViewBindings.findChildViewById(rootView, id);
      if (itemRealprice == null) {
        break missingId;
      }

      id = R.id.itemSpace;
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the view
      // passed to bind is not a LinearLayout.
      return new PropertyAllOtherItemBinding((LinearLayout) rootView, itemBillnumber, itemButton,
          itemMoney, itemNumber, itemPrice, itemPropertycate, itemRealprice, itemSpace, itemStatus,
          itemTime);
    }
    // Converts the numeric ID still held in id into its resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
