/*
 * Binds the property_all_omission_item layout, whose LinearLayout root holds two EditTexts, a
 * Button, four TextViews and a plain View. Only bind builds instances, and it does so after
 * looking up all eight IDs in order, stopping with a NullPointerException at the first missing
 * one. Inflation, whether detached or attached to a parent, always goes through bind. Callers
 * therefore receive either a complete binding or an exception, never a partial one.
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

public final class PropertyAllOmissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText fields hold references only. Any text typed into them stays in the views and is not
   * copied by this class.
   */
  @NonNull
  public final EditText itemBillnumber;

  @NonNull
  public final Button itemButton;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final EditText itemRealprice;

  @NonNull
  public final TextView itemReason;

  @NonNull
  public final View itemSpace;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemTime;

  /**
   * Parameters follow the lookup order in bind; the constructor only stores them.
   */
  private PropertyAllOmissionItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText itemBillnumber, @NonNull Button itemButton, @NonNull TextView itemMoney,
      @NonNull EditText itemRealprice, @NonNull TextView itemReason, @NonNull View itemSpace,
      @NonNull TextView itemStatus, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemBillnumber = itemBillnumber;
    this.itemButton = itemButton;
    this.itemMoney = itemMoney;
    this.itemRealprice = itemRealprice;
    this.itemReason = itemReason;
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
  public static PropertyAllOmissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyAllOmissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately from inflation, so the value passed to bind is the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.property_all_omission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyAllOmissionItemBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds that lookup's ID, which the code after the block
    // resolves to a name.
    int id;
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

      id = R.id.itemRealprice;
      EditText itemRealprice = ViewBindings.findChildViewById(rootView, id);
      if (itemRealprice == null) {
        break missingId;
      }

      id = R.id.itemReason;
      TextView itemReason = ViewBindings.findChildViewById(rootView, id);
      if (itemReason == null) {
        break missingId;
      }

      id = R.id.itemSpace;
      // The only lookup typed as a plain View; any view carrying this ID satisfies it.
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

      return new PropertyAllOmissionItemBinding((LinearLayout) rootView, itemBillnumber, itemButton,
          itemMoney, itemRealprice, itemReason, itemSpace, itemStatus, itemTime);
    }
    // For example, if every view up to itemReason is found but itemSpace is absent, the message
    // reads "Missing required view with ID:" followed by <package>:id/itemSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
