/*
 * Binds the eighteen required views of the activity_handover layout to public final fields. They
 * are ImageViews, LinearLayouts, TextViews, a Button, an EditText, a RecyclerView and a
 * ProgressBar. inflate builds the tree and passes the root to bind, which does one lookup per view
 * in a fixed order. bind leaves through a labeled block on the first miss and otherwise passes all
 * eighteen to the private constructor. The result holds no state beyond these references and the
 * root. A missing view aborts binding with an exception naming its resource.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class ActivityHandoverBinding implements ViewBinding {
  /**
   * Kept private and typed ConstraintLayout; callers get it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView gangtingGoodName;

  @NonNull
  public final LinearLayout gangtingGoodParent;

  @NonNull
  public final TextView gangtingName;

  @NonNull
  public final LinearLayout gangtingParent;

  /**
   * The Button is bound like the other views. The binding sets no listeners, so click handling
   * belongs to whatever code holds this binding.
   */
  @NonNull
  public final Button handoverButton;

  @NonNull
  public final EditText handoverContent;

  @NonNull
  public final TextView handoverName;

  @NonNull
  public final TextView handoverPerson;

  @NonNull
  public final ImageView handoverScan;

  @NonNull
  public final TextView handoverTime;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final ImageView recordClear;

  @NonNull
  public final LinearLayout recordParent;

  @NonNull
  public final ImageView recordPlay;

  @NonNull
  public final ProgressBar recordProgress;

  @NonNull
  public final TextView recordStart;

  /**
   * Parameter order must match the argument order in bind exactly. Several neighbours share a
   * type, for instance gangtingGoodName and gangtingName are both TextView, so a swap would
   * compile and bind the wrong view.
   */
  private ActivityHandoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar,
      @NonNull TextView gangtingGoodName, @NonNull LinearLayout gangtingGoodParent,
      @NonNull TextView gangtingName, @NonNull LinearLayout gangtingParent,
      @NonNull Button handoverButton, @NonNull EditText handoverContent,
      @NonNull TextView handoverName, @NonNull TextView handoverPerson,
      @NonNull ImageView handoverScan, @NonNull TextView handoverTime,
      @NonNull RecyclerView imageList, @NonNull ImageView recordClear,
      @NonNull LinearLayout recordParent, @NonNull ImageView recordPlay,
      @NonNull ProgressBar recordProgress, @NonNull TextView recordStart) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.gangtingGoodName = gangtingGoodName;
    this.gangtingGoodParent = gangtingGoodParent;
    this.gangtingName = gangtingName;
    this.gangtingParent = gangtingParent;
    this.handoverButton = handoverButton;
    this.handoverContent = handoverContent;
    this.handoverName = handoverName;
    this.handoverPerson = handoverPerson;
    this.handoverScan = handoverScan;
    this.handoverTime = handoverTime;
    this.imageList = imageList;
    this.recordClear = recordClear;
    this.recordParent = recordParent;
    this.recordPlay = recordPlay;
    this.recordProgress = recordProgress;
    this.recordStart = recordStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without container layout parameters.
   */
  @NonNull
  public static ActivityHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, so the view is attached only once, by
    // addView below. attachToParent true with a null parent throws a NullPointerException at that
    // call.
    View root = inflater.inflate(R.layout.activity_handover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind finds every view again from the new root, so a layout missing any of the eighteen ids
    // fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The first null lookup breaks out with id still holding that view's resource id, so only the
    // earliest missing view in this order is reported. For example, with handoverButton absent, id
    // is R.id.handoverButton and the eleven lookups after it are skipped.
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

      id = R.id.gangtingGoodName;
      TextView gangtingGoodName = ViewBindings.findChildViewById(rootView, id);
      if (gangtingGoodName == null) {
        break missingId;
      }

      id = R.id.gangtingGoodParent;
      LinearLayout gangtingGoodParent = ViewBindings.findChildViewById(rootView, id);
      if (gangtingGoodParent == null) {
        break missingId;
      }

      id = R.id.gangtingName;
      TextView gangtingName = ViewBindings.findChildViewById(rootView, id);
      if (gangtingName == null) {
        break missingId;
      }

      id = R.id.gangtingParent;
      LinearLayout gangtingParent = ViewBindings.findChildViewById(rootView, id);
      if (gangtingParent == null) {
        break missingId;
      }

      id = R.id.handoverButton;
      // findChildViewById is generic, so a view found with this id but of another class fails at
      // this assignment with ClassCastException instead of yielding null.
      Button handoverButton = ViewBindings.findChildViewById(rootView, id);
      if (handoverButton == null) {
        break missingId;
      }

      id = R.id.handoverContent;
      EditText handoverContent = ViewBindings.findChildViewById(rootView, id);
      if (handoverContent == null) {
        break missingId;
      }

      id = R.id.handoverName;
      TextView handoverName = ViewBindings.findChildViewById(rootView, id);
      if (handoverName == null) {
        break missingId;
      }

      id = R.id.handoverPerson;
      TextView handoverPerson = ViewBindings.findChildViewById(rootView, id);
      if (handoverPerson == null) {
        break missingId;
      }

      id = R.id.handoverScan;
      ImageView handoverScan = ViewBindings.findChildViewById(rootView, id);
      if (handoverScan == null) {
        break missingId;
      }

      id = R.id.handoverTime;
      TextView handoverTime = ViewBindings.findChildViewById(rootView, id);
      if (handoverTime == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.recordClear;
      ImageView recordClear = ViewBindings.findChildViewById(rootView, id);
      if (recordClear == null) {
        break missingId;
      }

      id = R.id.recordParent;
      LinearLayout recordParent = ViewBindings.findChildViewById(rootView, id);
      if (recordParent == null) {
        break missingId;
      }

      id = R.id.recordPlay;
      ImageView recordPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordPlay == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      ProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.recordStart;
      TextView recordStart = ViewBindings.findChildViewById(rootView, id);
      if (recordStart == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so a layout whose top view has another class
      // throws ClassCastException here.
      return new ActivityHandoverBinding((ConstraintLayout) rootView, actionBack, actionBar,
          gangtingGoodName, gangtingGoodParent, gangtingName, gangtingParent, handoverButton,
          handoverContent, handoverName, handoverPerson, handoverScan, handoverTime, imageList,
          recordClear, recordParent, recordPlay, recordProgress, recordStart);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
