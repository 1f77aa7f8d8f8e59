/*
 * Collects final references to the sixteen child views of the activity_proceeding_document layout.
 * These are six EditText inputs; the date, day, housing and houseNumber TextViews; the dateParent
 * and dayParent LinearLayouts; an imageList RecyclerView; and the button and action bar views.
 * Construction goes through bind, reached directly or from either inflate overload, which resolves
 * each required id in sequence and calls the private constructor only once all are found. A
 * missing id stops the sequence and surfaces as a NullPointerException carrying that id's resource
 * name, so a layout edit that drops or renames one of these views fails on the first bind.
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

public final class ActivityProceedingDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * Bound as EditText here, while the add screen's binding types allmoney as TextView. Both use
   * R.id.allmoney, so the view each layout declares must match the type its binding expects.
   */
  @NonNull
  public final EditText allmoney;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateParent;

  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout dayParent;

  @NonNull
  public final TextView houseNumber;

  @NonNull
  public final TextView housing;

  /**
   * imageList is the only RecyclerView here; this class only holds it and does not set its
   * adapter.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final EditText notice;

  @NonNull
  public final EditText other;

  @NonNull
  public final EditText penalty;

  @NonNull
  public final EditText proceeding;

  @NonNull
  public final EditText property;

  /**
   * Private, so the only path to an instance is bind, with all sixteen views already resolved.
   */
  private ActivityProceedingDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull EditText allmoney,
      @NonNull Button button, @NonNull TextView date, @NonNull LinearLayout dateParent,
      @NonNull TextView day, @NonNull LinearLayout dayParent, @NonNull TextView houseNumber,
      @NonNull TextView housing, @NonNull RecyclerView imageList, @NonNull EditText notice,
      @NonNull EditText other, @NonNull EditText penalty, @NonNull EditText proceeding,
      @NonNull EditText property) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.allmoney = allmoney;
    this.button = button;
    this.date = date;
    this.dateParent = dateParent;
    this.day = day;
    this.dayParent = dayParent;
    this.houseNumber = houseNumber;
    this.housing = housing;
    this.imageList = imageList;
    this.notice = notice;
    this.other = other;
    this.penalty = penalty;
    this.proceeding = proceeding;
    this.property = property;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProceedingDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceedingDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets parent shape the root's layout params while the
    // returned view stays the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_proceeding_document, parent, false);
    // Needs a non-null parent when true. The view is added before bind runs, so a bind failure
    // still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order. If notice and property are both absent, the eleven views before
   * notice are found, the block breaks with id equal to R.id.notice, and property is never
   * checked.
   */
  @NonNull
  public static ActivityProceedingDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.allmoney;
      EditText allmoney = ViewBindings.findChildViewById(rootView, id);
      if (allmoney == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dateParent;
      LinearLayout dateParent = ViewBindings.findChildViewById(rootView, id);
      if (dateParent == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dayParent;
      LinearLayout dayParent = ViewBindings.findChildViewById(rootView, id);
      if (dayParent == null) {
        break missingId;
      }

      id = R.id.houseNumber;
      TextView houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.housing;
      TextView housing = ViewBindings.findChildViewById(rootView, id);
      if (housing == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.notice;
      EditText notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.other;
      EditText other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.penalty;
      EditText penalty = ViewBindings.findChildViewById(rootView, id);
      if (penalty == null) {
        break missingId;
      }

      id = R.id.proceeding;
      EditText proceeding = ViewBindings.findChildViewById(rootView, id);
      if (proceeding == null) {
        break missingId;
      }

      id = R.id.property;
      EditText property = ViewBindings.findChildViewById(rootView, id);
      if (property == null) {
        break missingId;
      }

      // The root cast comes after the sixteen lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view NullPointerException.
      return new ActivityProceedingDocumentBinding((ConstraintLayout) rootView, actionBack,
          actionBar, allmoney, button, date, dateParent, day, dayParent, houseNumber, housing,
          imageList, notice, other, penalty, proceeding, property);
    }
    // id still holds the failed lookup's value here, because every break leaves the block right
    // after that id was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
