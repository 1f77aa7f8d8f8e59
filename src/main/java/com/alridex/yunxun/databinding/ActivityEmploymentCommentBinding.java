/*
 * Holds typed references to the views of the activity_employment_comment layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an existing view tree to bind. Both routes end in bind, which looks up
 * all 24 child views by id and passes them, with the root, to the private constructor. If any
 * lookup returns null, bind throws instead of building a partly filled object, so every public
 * field of a returned instance is non-null. All fields are final, so the references never change
 * after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityEmploymentCommentBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final Button button;

  /**
   * The isQuality, isQuantity and isTime fields come as Yes/No pairs, and each container has its
   * own image view. This class only holds the references and sets no listeners or state on any of
   * them.
   */
  @NonNull
  public final LinearLayout isQualityNo;

  @NonNull
  public final ImageView isQualityNoImage;

  @NonNull
  public final LinearLayout isQualityYes;

  @NonNull
  public final ImageView isQualityYesImage;

  @NonNull
  public final LinearLayout isQuantityNo;

  @NonNull
  public final ImageView isQuantityNoImage;

  @NonNull
  public final LinearLayout isQuantityYes;

  @NonNull
  public final ImageView isQuantityYesImage;

  @NonNull
  public final LinearLayout isTimeNo;

  @NonNull
  public final ImageView isTimeNoImage;

  @NonNull
  public final LinearLayout isTimeYes;

  @NonNull
  public final ImageView isTimeYesImage;

  /**
   * remark and timelong are typed as EditText, so callers can read and change their text. The
   * other text fields here are plain TextView.
   */
  @NonNull
  public final EditText remark;

  @NonNull
  public final EditText timelong;

  @NonNull
  public final TextView timelongOld;

  @NonNull
  public final TextView timelongTextView;

  @NonNull
  public final LinearLayout timetypeLayout;

  @NonNull
  public final TextView timetypeOne;

  @NonNull
  public final TextView timetypeThree;

  @NonNull
  public final TextView timetypeTwo;

  /**
   * Private, so instances come only from bind, which ensures every argument is a non-null view
   * found in the same tree. The body does nothing but store each argument in the matching field.
   */
  private ActivityEmploymentCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull LinearLayout isQualityNo, @NonNull ImageView isQualityNoImage,
      @NonNull LinearLayout isQualityYes, @NonNull ImageView isQualityYesImage,
      @NonNull LinearLayout isQuantityNo, @NonNull ImageView isQuantityNoImage,
      @NonNull LinearLayout isQuantityYes, @NonNull ImageView isQuantityYesImage,
      @NonNull LinearLayout isTimeNo, @NonNull ImageView isTimeNoImage,
      @NonNull LinearLayout isTimeYes, @NonNull ImageView isTimeYesImage, @NonNull EditText remark,
      @NonNull EditText timelong, @NonNull TextView timelongOld, @NonNull TextView timelongTextView,
      @NonNull LinearLayout timetypeLayout, @NonNull TextView timetypeOne,
      @NonNull TextView timetypeThree, @NonNull TextView timetypeTwo) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.isQualityNo = isQualityNo;
    this.isQualityNoImage = isQualityNoImage;
    this.isQualityYes = isQualityYes;
    this.isQualityYesImage = isQualityYesImage;
    this.isQuantityNo = isQuantityNo;
    this.isQuantityNoImage = isQuantityNoImage;
    this.isQuantityYes = isQuantityYes;
    this.isQuantityYesImage = isQuantityYesImage;
    this.isTimeNo = isTimeNo;
    this.isTimeNoImage = isTimeNoImage;
    this.isTimeYes = isTimeYes;
    this.isTimeYesImage = isTimeYesImage;
    this.remark = remark;
    this.timelong = timelong;
    this.timelongOld = timelongOld;
    this.timelongTextView = timelongTextView;
    this.timetypeLayout = timetypeLayout;
    this.timetypeOne = timetypeOne;
    this.timetypeThree = timetypeThree;
    this.timetypeTwo = timetypeTwo;
  }

  /**
   * Returns ConstraintLayout rather than plain View, which the ViewBinding interface allows as a
   * narrower return type. The cast in bind is what makes this type hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent to build the
   * root's layout params from, and the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityEmploymentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmploymentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the parent only supplies layout
    // params. With true, LayoutInflater would return the parent instead of the layout's own root,
    // and bind would get the wrong view.
    View root = inflater.inflate(R.layout.activity_employment_comment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the root has already been added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding children with all 24 ids,
   * whether it was just inflated or is already on screen.
   */
  @NonNull
  public static ActivityEmploymentCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at a break id still holds the id that failed. The
      // checks run in field order, so with both remark and timelong missing, the error names
      // remark.
      id = R.id.actionBack;
      // findChildViewById returns null when no view under rootView has this id. The result type is
      // taken from the assigned variable, so a view of another type with this id throws
      // ClassCastException rather than giving null.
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

      id = R.id.isQualityNo;
      LinearLayout isQualityNo = ViewBindings.findChildViewById(rootView, id);
      if (isQualityNo == null) {
        break missingId;
      }

      id = R.id.isQualityNoImage;
      ImageView isQualityNoImage = ViewBindings.findChildViewById(rootView, id);
      if (isQualityNoImage == null) {
        break missingId;
      }

      id = R.id.isQualityYes;
      LinearLayout isQualityYes = ViewBindings.findChildViewById(rootView, id);
      if (isQualityYes == null) {
        break missingId;
      }

      id = R.id.isQualityYesImage;
      ImageView isQualityYesImage = ViewBindings.findChildViewById(rootView, id);
      if (isQualityYesImage == null) {
        break missingId;
      }

      id = R.id.isQuantityNo;
      LinearLayout isQuantityNo = ViewBindings.findChildViewById(rootView, id);
      if (isQuantityNo == null) {
        break missingId;
      }

      id = R.id.isQuantityNoImage;
      ImageView isQuantityNoImage = ViewBindings.findChildViewById(rootView, id);
      if (isQuantityNoImage == null) {
        break missingId;
      }

      id = R.id.isQuantityYes;
      LinearLayout isQuantityYes = ViewBindings.findChildViewById(rootView, id);
      if (isQuantityYes == null) {
        break missingId;
      }

      id = R.id.isQuantityYesImage;
      ImageView isQuantityYesImage = ViewBindings.findChildViewById(rootView, id);
      if (isQuantityYesImage == null) {
        break missingId;
      }

      id = R.id.isTimeNo;
      LinearLayout isTimeNo = ViewBindings.findChildViewById(rootView, id);
      if (isTimeNo == null) {
        break missingId;
      }

      id = R.id.isTimeNoImage;
      ImageView isTimeNoImage = ViewBindings.findChildViewById(rootView, id);
      if (isTimeNoImage == null) {
        break missingId;
      }

      id = R.id.isTimeYes;
      LinearLayout isTimeYes = ViewBindings.findChildViewById(rootView, id);
      if (isTimeYes == null) {
        break missingId;
      }

      id = R.id.isTimeYesImage;
      ImageView isTimeYesImage = ViewBindings.findChildViewById(rootView, id);
      if (isTimeYesImage == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.timelong;
      EditText timelong = ViewBindings.findChildViewById(rootView, id);
      if (timelong == null) {
        break missingId;
      }

      id = R.id.timelongOld;
      TextView timelongOld = ViewBindings.findChildViewById(rootView, id);
      if (timelongOld == null) {
        break missingId;
      }

      id = R.id.timelongTextView;
      TextView timelongTextView = ViewBindings.findChildViewById(rootView, id);
      if (timelongTextView == null) {
        break missingId;
      }

      id = R.id.timetypeLayout;
      LinearLayout timetypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timetypeLayout == null) {
        break missingId;
      }

      id = R.id.timetypeOne;
      TextView timetypeOne = ViewBindings.findChildViewById(rootView, id);
      if (timetypeOne == null) {
        break missingId;
      }

      id = R.id.timetypeThree;
      TextView timetypeThree = ViewBindings.findChildViewById(rootView, id);
      if (timetypeThree == null) {
        break missingId;
      }

      id = R.id.timetypeTwo;
      TextView timetypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (timetypeTwo == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The cast assumes the root is a ConstraintLayout,
      // and any other root type throws ClassCastException here even though every child was found.
      return new ActivityEmploymentCommentBinding((ConstraintLayout) rootView, actionBack,
          actionBar, button, isQualityNo, isQualityNoImage, isQualityYes, isQualityYesImage,
          isQuantityNo, isQuantityNoImage, isQuantityYes, isQuantityYesImage, isTimeNo,
          isTimeNoImage, isTimeYes, isTimeYesImage, remark, timelong, timelongOld, timelongTextView,
          timetypeLayout, timetypeOne, timetypeThree, timetypeTwo);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name, so the message shows a resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise on bind and on both
    // inflate methods that call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
