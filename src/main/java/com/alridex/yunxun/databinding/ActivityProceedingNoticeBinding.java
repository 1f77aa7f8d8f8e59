/*
 * Binds the activity_proceeding_notice layout to typed fields: EditTexts for billnumber, money and
 * name, TextViews for the date and house values, an imageList RecyclerView, a button and the
 * action bar views. Callers get an instance from inflate or bind. inflate builds the tree from the
 * layout resource and delegates to bind, and bind finds each child by ID before calling the
 * private constructor. All references are final and fixed at bind time, and getRoot exposes the
 * ConstraintLayout that contains them.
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

public final class ActivityProceedingNoticeBinding implements ViewBinding {
  /**
   * Same view that bind received and searched; stored after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final EditText billnumber;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout dateParent;

  @NonNull
  public final TextView houseNumber;

  @NonNull
  public final TextView housing;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final EditText money;

  @NonNull
  public final EditText name;

  /**
   * Each parameter maps to the field of the same name, and the order here must match the argument
   * order of the call at the end of bind.
   */
  private ActivityProceedingNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull EditText billnumber,
      @NonNull Button button, @NonNull TextView date, @NonNull LinearLayout dateParent,
      @NonNull TextView houseNumber, @NonNull TextView housing, @NonNull RecyclerView imageList,
      @NonNull EditText money, @NonNull EditText name) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.billnumber = billnumber;
    this.button = button;
    this.date = date;
    this.dateParent = dateParent;
    this.houseNumber = houseNumber;
    this.housing = housing;
    this.imageList = imageList;
    this.money = money;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProceedingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceedingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, when given, only supplies layout parameters; the third argument
    // stays false whatever attachToParent is.
    View root = inflater.inflate(R.layout.activity_proceeding_notice, parent, false);
    // Adding after inflation rather than through the inflater keeps the return value pointing at
    // the layout root. A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProceedingNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup jumps to the code after this block, leaving id set to the ID that was not
    // found.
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

      id = R.id.billnumber;
      EditText billnumber = ViewBindings.findChildViewById(rootView, id);
      if (billnumber == null) {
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

      // Only the RecyclerView's presence is checked; its contents are left to whoever uses the
      // binding.
      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // All eleven children were found; the root is cast so that getRoot can return a
      // ConstraintLayout.
      return new ActivityProceedingNoticeBinding((ConstraintLayout) rootView, actionBack, actionBar,
          billnumber, button, date, dateParent, houseNumber, housing, imageList, money, name);
    }
    // Builds the message from the resource name of the failing ID, so the exception text shows an
    // entry such as id/date instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
