/*
 * Binds the activity_user_spec_close layout, holding references to its twelve required views.
 * These are a back icon, action bar, button, an image RecyclerView, number and remark EditTexts,
 * person and time TextViews, and the parent rows for images, person, time and type. Inflation
 * funnels into bind, which checks the children by id in field order and builds the holder only
 * after all twelve resolve. The first absent view aborts binding with an exception naming its id.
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

public final class ActivityUserSpecCloseBinding implements ViewBinding {
  /**
   * Held for getRoot. bind casts its argument to this type, so other root types fail there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final LinearLayout imageListParent;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView person;

  @NonNull
  public final LinearLayout personParent;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeParent;

  @NonNull
  public final LinearLayout typeParent;

  /**
   * Private. Every argument comes from bind after its null check, so no field is null.
   */
  private ActivityUserSpecCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull RecyclerView imageList, @NonNull LinearLayout imageListParent,
      @NonNull EditText number, @NonNull TextView person, @NonNull LinearLayout personParent,
      @NonNull EditText remark, @NonNull TextView time, @NonNull LinearLayout timeParent,
      @NonNull LinearLayout typeParent) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.imageList = imageList;
    this.imageListParent = imageListParent;
    this.number = number;
    this.person = person;
    this.personParent = personParent;
    this.remark = remark;
    this.time = time;
    this.timeParent = timeParent;
    this.typeParent = typeParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSpecCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSpecCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value of inflate the layout root instead of the parent. The
    // parent, when non-null, still shapes the layout params, and addView then attaches it.
    View root = inflater.inflate(R.layout.activity_user_spec_close, parent, false);
    // A true flag with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSpecCloseBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block leaves id pointing at the view that was not found and skips
    // the constructor call at the block's end.
    missingId: {
      // Checks run in field order, so when several views are missing only the earliest is
      // reported.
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

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.imageListParent;
      LinearLayout imageListParent = ViewBindings.findChildViewById(rootView, id);
      if (imageListParent == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.personParent;
      LinearLayout personParent = ViewBindings.findChildViewById(rootView, id);
      if (personParent == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeParent;
      LinearLayout timeParent = ViewBindings.findChildViewById(rootView, id);
      if (timeParent == null) {
        break missingId;
      }

      id = R.id.typeParent;
      LinearLayout typeParent = ViewBindings.findChildViewById(rootView, id);
      if (typeParent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityUserSpecCloseBinding((ConstraintLayout) rootView, actionBack, actionBar,
          button, imageList, imageListParent, number, person, personParent, remark, time,
          timeParent, typeParent);
    }
    // Example: a layout missing only typeParent passes eleven lookups and breaks at the twelfth
    // with id set to R.id.typeParent. The thrown message is the prefix followed by that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
