package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout {@code activity_user_approve_goodbuy_check.xml}.
 */
@SuppressWarnings("all")
public final class ActivityUserApproveGoodbuyCheckBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot(), so callers cannot swap it; it is the
   * view passed to bind(), cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An instance of {@code ImageView} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.actionBack}.
   */
  @NonNull
  public final ImageView actionBack;

  /**
   * An instance of {@code LinearLayout} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.actionBar}.
   */
  @NonNull
  public final LinearLayout actionBar;

  /**
   * An instance of {@code Button} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.button}.
   */
  @NonNull
  public final Button button;

  /**
   * An instance of {@code LinearLayout} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.emptyLayout}.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * An instance of {@code LinearLayout} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.listLayout}.
   */
  @NonNull
  public final LinearLayout listLayout;

  /**
   * An instance of {@code ListView} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.listView}.
   */
  @NonNull
  public final ListView listView;

  /**
   * An instance of {@code LinearLayout} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.oneLayout}.
   */
  @NonNull
  public final LinearLayout oneLayout;

  /**
   * An instance of {@code ImageView} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.oneRadio}.
   */
  @NonNull
  public final ImageView oneRadio;

  /**
   * An instance of {@code LinearLayout} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.search}.
   */
  @NonNull
  public final LinearLayout search;

  /**
   * An instance of {@code EditText} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.searchName}.
   */
  @NonNull
  public final EditText searchName;

  /**
   * An instance of {@code SmartRefreshLayout} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.smartRefreshLayout}.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * An instance of {@code LinearLayout} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.twoLayout}.
   */
  @NonNull
  public final LinearLayout twoLayout;

  /**
   * An instance of {@code ImageView} for {@code activity_user_approve_goodbuy_check.xml} - {@code R.id.twoRadio}.
   */
  @NonNull
  public final ImageView twoRadio;

  private ActivityUserApproveGoodbuyCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionBar, @NonNull Button button,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout listLayout,
      @NonNull ListView listView, @NonNull LinearLayout oneLayout, @NonNull ImageView oneRadio,
      @NonNull LinearLayout search, @NonNull EditText searchName,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull LinearLayout twoLayout,
      @NonNull ImageView twoRadio) {
    // Each field holds the same view object found in the tree, not a copy, so changes made through
    // a field show on screen.
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionBar = actionBar;
    this.button = button;
    this.emptyLayout = emptyLayout;
    this.listLayout = listLayout;
    this.listView = listView;
    this.oneLayout = oneLayout;
    this.oneRadio = oneRadio;
    this.search = search;
    this.searchName = searchName;
    this.smartRefreshLayout = smartRefreshLayout;
    this.twoLayout = twoLayout;
    this.twoRadio = twoRadio;
  }

  /**
   * This is the view to hand to setContentView or to return from a fragment; it is the same object
   * given to bind().
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from the XML root that depend on a parent are not
   * applied until the view is attached.
   */
  @NonNull
  public static ActivityUserApproveGoodbuyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws a NullPointerException at addView,
   * because parent is used unchecked.
   */
  @NonNull
  public static ActivityUserApproveGoodbuyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when a parent is given, so that the root
    // exists before it is added; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_user_approve_goodbuy_check, parent, false);
    // The view is added only after it is inflated unattached, so the root passed to bind() is
    // always the layout's own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed ID must be present under rootView, or a NullPointerException is thrown. Views are
   * looked up in field order, and the first missing one is the one named in the message.
   */
  @NonNull
  public static ActivityUserApproveGoodbuyCheckBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // A labeled block lets each failed lookup jump to the one shared error path with the failing
    // ID already in id.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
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

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.oneLayout;
      LinearLayout oneLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.oneRadio;
      ImageView oneRadio = ViewBindings.findChildViewById(rootView, id);
      if (oneRadio == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchName;
      EditText searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.twoLayout;
      LinearLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout == null) {
        break missingId;
      }

      id = R.id.twoRadio;
      ImageView twoRadio = ViewBindings.findChildViewById(rootView, id);
      if (twoRadio == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      return new ActivityUserApproveGoodbuyCheckBinding((ConstraintLayout) rootView, actionBack,
          actionBar, button, emptyLayout, listLayout, listView, oneLayout, oneRadio, search,
          searchName, smartRefreshLayout, twoLayout, twoRadio);
    }
    // getResourceName turns the int ID into a readable package:type/name string for the message;
    // an ID not found in resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
