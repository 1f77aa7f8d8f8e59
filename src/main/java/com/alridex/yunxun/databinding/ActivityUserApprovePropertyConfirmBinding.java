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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout {@code activity_user_approve_property_confirm.xml}.
 */
@SuppressWarnings("all")
public final class ActivityUserApprovePropertyConfirmBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot(); it is the view given to bind(), cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An instance of {@code ImageView} for {@code activity_user_approve_property_confirm.xml} - {@code R.id.actionBack}.
   */
  @NonNull
  public final ImageView actionBack;

  /**
   * An instance of {@code LinearLayout} for {@code activity_user_approve_property_confirm.xml} - {@code R.id.actionBar}.
   */
  @NonNull
  public final LinearLayout actionBar;

  /**
   * An instance of {@code ImageView} for {@code activity_user_approve_property_confirm.xml} - {@code R.id.endClear}.
   */
  @NonNull
  public final ImageView endClear;

  /**
   * An instance of {@code TextView} for {@code activity_user_approve_property_confirm.xml} - {@code R.id.endDate}.
   */
  @NonNull
  public final TextView endDate;

  /**
   * An instance of {@code RecyclerView} for {@code activity_user_approve_property_confirm.xml} - {@code R.id.housingListView}.
   */
  @NonNull
  public final RecyclerView housingListView;

  /**
   * An instance of {@code ListView} for {@code activity_user_approve_property_confirm.xml} - {@code R.id.listView}.
   */
  @NonNull
  public final ListView listView;

  /**
   * An instance of {@code LinearLayout} for {@code activity_user_approve_property_confirm.xml} - {@code R.id.search}.
   */
  @NonNull
  public final LinearLayout search;

  /**
   * An instance of {@code SmartRefreshLayout} for {@code activity_user_approve_property_confirm.xml} - {@code R.id.smartRefreshLayout}.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * An instance of {@code ImageView} for {@code activity_user_approve_property_confirm.xml} - {@code R.id.startClear}.
   */
  @NonNull
  public final ImageView startClear;

  /**
   * An instance of {@code TextView} for {@code activity_user_approve_property_confirm.xml} - {@code R.id.startDate}.
   */
  @NonNull
  public final TextView startDate;

  /**
   * Only bind() calls this, after confirming each of the ten views is present, so no field can be
   * null.
   */
  private ActivityUserApprovePropertyConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull ImageView endClear,
      @NonNull TextView endDate, @NonNull RecyclerView housingListView,
      @NonNull ListView listView, @NonNull LinearLayout search,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView startClear,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.endClear = endClear;
    this.endDate = endDate;
    this.housingListView = housingListView;
    this.listView = listView;
    this.search = search;
    this.smartRefreshLayout = smartRefreshLayout;
    this.startClear = startClear;
    this.startDate = startDate;
  }

  /**
   * The same object passed to bind() is returned, for use with setContentView or a fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so params from the XML root have no container to resolve
   * against.
   */
  @NonNull
  public static ActivityUserApprovePropertyConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityUserApprovePropertyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the root handed to bind() is the layout's own root; the
    // parent is only used for layout params.
    View root = inflater.inflate(R.layout.activity_user_approve_property_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed view must be present under rootView. A NullPointerException naming the first
   * missing ID, in field order, is thrown otherwise.
   */
  @NonNull
  public static ActivityUserApprovePropertyConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // A break from any check jumps past the constructor to the error path, with id already set to
    // the missing view's ID.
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

      // The view found under this ID is assigned as a RecyclerView, so a different view type here
      // throws a ClassCastException at the assignment.
      id = R.id.housingListView;
      RecyclerView housingListView = ViewBindings.findChildViewById(rootView, id);
      if (housingListView == null) {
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

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityUserApprovePropertyConfirmBinding((ConstraintLayout) rootView, actionBack,
          actionBar, endClear, endDate, housingListView, listView, search, smartRefreshLayout,
          startClear, startDate);
    }
    // The failed int ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
