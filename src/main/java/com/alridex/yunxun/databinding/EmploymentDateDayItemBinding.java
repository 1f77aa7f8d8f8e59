/*
 * Binds the employment_date_day_item cell, whose ConstraintLayout root also appears as itemParent,
 * with date and rest text views inside. bind finds the two text views by id and casts the root for
 * itemParent between those lookups. It builds the object only when both text views are present.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class EmploymentDateDayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDate;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout itemParent;

  @NonNull
  public final TextView itemRest;

  private EmploymentDateDayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDate, @NonNull ConstraintLayout itemParent,
      @NonNull TextView itemRest) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemParent = itemParent;
    this.itemRest = itemRest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmploymentDateDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmploymentDateDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params; addView does any attaching, so bind gets the cell's own
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.employment_date_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmploymentDateDayItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemDate;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      // This cast cannot reach the break. A root of another type throws ClassCastException here,
      // before itemRest is looked up, rather than the missing-view exception.
      ConstraintLayout itemParent = (ConstraintLayout) rootView;

      // id moves on from itemDate only now, so a missing itemRest is reported under its own name.
      id = R.id.itemRest;
      TextView itemRest = ViewBindings.findChildViewById(rootView, id);
      if (itemRest == null) {
        break missingId;
      }

      return new EmploymentDateDayItemBinding((ConstraintLayout) rootView, itemDate, itemParent,
          itemRest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
