package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout {@code activity_user_approve_reimburse.xml}.
 */
@SuppressWarnings("all")
public final class ActivityUserApproveReimburseBinding implements ViewBinding {
  /**
   * Private root view, returned by getRoot(); bind() casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An instance of {@code ImageView} for {@code activity_user_approve_reimburse.xml} - {@code R.id.actionBack}.
   */
  @NonNull
  public final ImageView actionBack;

  /**
   * An instance of {@code LinearLayout} for {@code activity_user_approve_reimburse.xml} - {@code R.id.actionBar}.
   */
  @NonNull
  public final LinearLayout actionBar;

  /**
   * An instance of {@code ImageView} for {@code activity_user_approve_reimburse.xml} - {@code R.id.endClear}.
   */
  @NonNull
  public final ImageView endClear;

  /**
   * An instance of {@code TextView} for {@code activity_user_approve_reimburse.xml} - {@code R.id.endDate}.
   */
  @NonNull
  public final TextView endDate;

  /**
   * An instance of {@code ListView} for {@code activity_user_approve_reimburse.xml} - {@code R.id.listView}.
   */
  @NonNull
  public final ListView listView;

  /**
   * An instance of {@code LinearLayout} for {@code activity_user_approve_reimburse.xml} - {@code R.id.search}.
   */
  @NonNull
  public final LinearLayout search;

  /**
   * An instance of {@code SmartRefreshLayout} for {@code activity_user_approve_reimburse.xml} - {@code R.id.smartRefreshLayout}.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * An instance of {@code ImageView} for {@code activity_user_approve_reimburse.xml} - {@code R.id.startClear}.
   */
  @NonNull
  public final ImageView startClear;

  /**
   * An instance of {@code TextView} for {@code activity_user_approve_reimburse.xml} - {@code R.id.startDate}.
   */
  @NonNull
  public final TextView startDate;

  /**
   * Reached only from bind(), once all nine child views have been found non-null.
   */
  private ActivityUserApproveReimburseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull ImageView endClear,
      @NonNull TextView endDate, @NonNull ListView listView, @NonNull LinearLayout search,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView startClear,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.endClear = endClear;
    this.endDate = endDate;
    this.listView = listView;
    this.search = search;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startClear = startClear;
    this.startDate = startDate;
  }

  /**
   * Returns the same object that was given to bind().
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout params have no container to resolve against.
   */
  @NonNull
  public static ActivityUserApproveReimburseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null; addView is called on it without a check.
   */
  @NonNull
  public static ActivityUserApproveReimburseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so that bind() receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_user_approve_reimburse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs all nine IDs under rootView; the first one missing, in field order, is named in a
   * NullPointerException.
   */
  @NonNull
  public static ActivityUserApproveReimburseBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // Each failed lookup breaks out here, skipping construction, with id set to the missing view's
    // ID.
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

      id = R.id.endClear;
      ImageView endClear = ViewBindings.findChildViewById(rootView, id);
      if (endClear == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.startClear;
      ImageView startClear = ViewBindings.findChildViewById(rootView, id);
      if (startClear == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new ActivityUserApproveReimburseBinding((ConstraintLayout) rootView, actionBack,
          actionBar, endClear, endDate, listView, search, smartRefreshLayout, startClear,
          startDate);
    }
    // Turns the missing int ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
