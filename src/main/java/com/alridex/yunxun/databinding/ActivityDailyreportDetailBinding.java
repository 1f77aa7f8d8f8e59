/*
 * Gives typed access to the daily report detail screen, where one report's date, content and
 * unfinished part are shown as three TextViews under a back control and bar. inflate builds the
 * layout detached and passes it to bind, which finds each child by id and throws on the first one
 * absent, so a returned binding never contains null.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

/**
 * Binds R.layout.activity_dailyreport_detail: date, content and unfinished text of one report.
 */
public final class ActivityDailyreportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * Content and unfinished text are single TextViews here, unlike the RecyclerViews on the input
   * screen, so each is filled with one string.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createdate;

  @NonNull
  public final TextView nofinish;

  /**
   * Private: instances are only built by bind after all five lookups succeed.
   */
  private ActivityDailyreportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull TextView content,
      @NonNull TextView createdate, @NonNull TextView nofinish) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.content = content;
    this.createdate = createdate;
    this.nofinish = nofinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyreportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout_ attributes on the root get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyreportDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself.
    View root = inflater.inflate(R.layout.activity_dailyreport_detail, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyreportDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the view that was not found.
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

      id = R.id.content;
      // All three TextViews share one type, so a layout that swapped their ids would still bind
      // without error.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createdate;
      TextView createdate = ViewBindings.findChildViewById(rootView, id);
      if (createdate == null) {
        break missingId;
      }

      id = R.id.nofinish;
      TextView nofinish = ViewBindings.findChildViewById(rootView, id);
      if (nofinish == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDailyreportDetailBinding((ConstraintLayout) rootView, actionBack,
          actionBar, content, createdate, nofinish);
    }
    // A missing unfinished view, for example, gives a message ending in
    // com.alridex.yunxun:id/nofinish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
