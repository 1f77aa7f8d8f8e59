/*
 * Binds the eight required child views of the activity_repair layout to final fields in a single
 * lookup pass; among them are an EditText, a RecyclerView and a Button. Instances come from
 * inflate, which inflates the layout detached and hands its root to bind, or from bind on an
 * existing root. bind checks the ids one by one in a fixed order. The first missing id aborts the
 * pass and is reported in a NullPointerException, so a returned holder never has a null field.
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

public final class ActivityRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView cate;

  @NonNull
  public final LinearLayout cateParent;

  /**
   * In this layout chart is a TextView, unlike the BarChart field of the same name in
   * ActivityRepairChartBinding.
   */
  @NonNull
  public final TextView chart;

  @NonNull
  public final EditText content;

  /**
   * Bound as a bare RecyclerView. This class sets no adapter or layout manager, and a RecyclerView
   * shows no items without both.
   */
  @NonNull
  public final RecyclerView imageList;

  private ActivityRepairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionBack,
      @NonNull LinearLayout actionBar, @NonNull Button button, @NonNull TextView cate,
      @NonNull LinearLayout cateParent, @NonNull TextView chart, @NonNull EditText content,
      @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.cate = cate;
    this.cateParent = cateParent;
    this.chart = chart;
    this.content = content;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached separately, so bind always
    // receives the inflated root and never the parent, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block rather than nested ifs: a null lookup exits early and skips the constructor
    // call.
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

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cate;
      TextView cate = ViewBindings.findChildViewById(rootView, id);
      if (cate == null) {
        break missingId;
      }

      id = R.id.cateParent;
      LinearLayout cateParent = ViewBindings.findChildViewById(rootView, id);
      if (cateParent == null) {
        break missingId;
      }

      id = R.id.chart;
      TextView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // content is checked seventh, so if both content and imageList were absent, only content
      // would be named in the exception.
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      // All eight views are non-null at this point, which meets the @NonNull constructor
      // parameters.
      return new ActivityRepairBinding((ConstraintLayout) rootView, actionBack, actionBar, button,
          cate, cateParent, chart, content, imageList);
    }
    // For example, when cate is absent, id holds R.id.cate, and getResourceName supplies its name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
