/*
 * Binds the bottom_house_dialog layout: cancel and confirm text views plus four WheelView pickers
 * from the com.contrarywind.view package. inflate builds the view tree and hands its root to bind,
 * which resolves six IDs in alphabetical order of their names, cancel, confirm, four, one, three,
 * two, rather than the numeric order of the wheels, and throws on the first absent one.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.alridex.yunxun.R;

public final class BottomHouseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView houseDialogCancel;

  @NonNull
  public final TextView houseDialogConfirm;

  /**
   * Fields follow the same alphabetical order, so houseDialogFour comes before houseDialogOne;
   * refer to wheels by name, not by position.
   */
  @NonNull
  public final WheelView houseDialogFour;

  @NonNull
  public final WheelView houseDialogOne;

  @NonNull
  public final WheelView houseDialogThree;

  @NonNull
  public final WheelView houseDialogTwo;

  private BottomHouseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView houseDialogCancel, @NonNull TextView houseDialogConfirm,
      @NonNull WheelView houseDialogFour, @NonNull WheelView houseDialogOne,
      @NonNull WheelView houseDialogThree, @NonNull WheelView houseDialogTwo) {
    this.rootView = rootView;
    this.houseDialogCancel = houseDialogCancel;
    this.houseDialogConfirm = houseDialogConfirm;
    this.houseDialogFour = houseDialogFour;
    this.houseDialogOne = houseDialogOne;
    this.houseDialogThree = houseDialogThree;
    this.houseDialogTwo = houseDialogTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomHouseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomHouseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the addView below attaches the root when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.bottom_house_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomHouseDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.house_dialog_cancel;
      TextView houseDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (houseDialogCancel == null) {
        break missingId;
      }

      id = R.id.house_dialog_confirm;
      TextView houseDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (houseDialogConfirm == null) {
        break missingId;
      }

      // Wheels are checked four, one, three, two; if only house_dialog_one were missing, this
      // lookup succeeds first and id holds R.id.house_dialog_one when the exception is raised.
      id = R.id.house_dialog_four;
      WheelView houseDialogFour = ViewBindings.findChildViewById(rootView, id);
      if (houseDialogFour == null) {
        break missingId;
      }

      id = R.id.house_dialog_one;
      WheelView houseDialogOne = ViewBindings.findChildViewById(rootView, id);
      if (houseDialogOne == null) {
        break missingId;
      }

      id = R.id.house_dialog_three;
      WheelView houseDialogThree = ViewBindings.findChildViewById(rootView, id);
      if (houseDialogThree == null) {
        break missingId;
      }

      id = R.id.house_dialog_two;
      WheelView houseDialogTwo = ViewBindings.findChildViewById(rootView, id);
      if (houseDialogTwo == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order, so adding a wheel means keeping
      // field, parameter and lookup order aligned; the root must be a LinearLayout or the cast
      // throws.
      return new BottomHouseDialogBinding((LinearLayout) rootView, houseDialogCancel,
          houseDialogConfirm, houseDialogFour, houseDialogOne, houseDialogThree, houseDialogTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
