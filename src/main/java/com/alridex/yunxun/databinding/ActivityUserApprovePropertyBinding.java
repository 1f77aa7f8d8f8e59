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
 * A view binding class for the layout {@code activity_user_approve_property.xml}.
 */
@SuppressWarnings("all")
public final class ActivityUserApprovePropertyBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot(); bind() casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An instance of {@code ImageView} for {@code activity_user_approve_property.xml} - {@code R.id.actionBack}.
   */
  @NonNull
  public final ImageView actionBack;

  /**
   * An instance of {@code LinearLayout} for {@code activity_user_approve_property.xml} - {@code R.id.actionBar}.
   */
  @NonNull
  public final LinearLayout actionBar;

  /**
   * An instance of {@code ImageView} for {@code activity_user_approve_property.xml} - {@code R.id.endClear}.
   */
  @NonNull
  public final ImageView endClear;

  /**
   * An instance of {@code TextView} for {@code activity_user_approve_property.xml} - {@code R.id.endDate}.
   */
  @NonNull
  public final TextView endDate;

  /**
   * An instance of {@code RecyclerView} for {@code activity_user_approve_property.xml} - {@code R.id.housingListView}.
   */
  @NonNull
  public final RecyclerView housingListView;

  /**
   * An instance of {@code ListView} for {@code activity_user_approve_property.xml} - {@code R.id.listView}.
   */
  @NonNull
  public final ListView listView;

  /**
   * An instance of {@code LinearLayout} for {@code activity_user_approve_property.xml} - {@code R.id.search}.
   */
  @NonNull
  public final LinearLayout search;

  /**
   * An instance of {@code SmartRefreshLayout} for {@code activity_user_approve_property.xml} - {@code R.id.smartRefreshLayout}.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * An instance of {@code ImageView} for {@code activity_user_approve_property.xml} - {@code R.id.startClear}.
   */
  @NonNull
  public final ImageView startClear;

  /**
   * An instance of {@code TextView} for {@code activity_user_approve_property.xml} - {@code R.id.startDate}.
   */
  @NonNull
  public final TextView startDate;

  /**
   * Private so that every instance comes from bind(), after all ten child views have been checked
   * for null.
   */
  private ActivityUserApprovePropertyBinding(@NonNull ConstraintLayout rootView,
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
   * This returns the same object that was passed to bind(), ready for setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params from the XML root are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityUserApprovePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityUserApprovePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so that bind() gets the layout root and not the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_approve_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All ten IDs must be present under rootView; the first missing one, in field order, is reported
   * in a NullPointerException.
   */
  @NonNull
  public static ActivityUserApprovePropertyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // Breaking out of this block skips the constructor and leaves id holding the ID that failed.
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

      // housingListView must be a RecyclerView and listView must be a ListView; if the layout
      // gives either ID a different view type, the assignment throws a ClassCastException.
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

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityUserApprovePropertyBinding((ConstraintLayout) rootView, actionBack,
          actionBar, endClear, endDate, housingListView, listView, search, smartRefreshLayout,
          startClear, startDate);
    }
    // The int ID is turned into its resource name so that the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
