/*
 * Binds the quality_item layout, a LinearLayout root holding an ImageView, two TextViews, a
 * RecyclerView and a plain View, to typed final fields. Each inflate overload inflates the layout,
 * optionally adds it to a parent, and passes it to bind. bind resolves the five children by ID in
 * declaration order and only then constructs the binding. A missing child causes
 * NullPointerException with that child's resource name. Nothing here sets up the RecyclerView;
 * callers must give it an adapter and layout manager themselves.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class QualityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImageselect;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNumber;

  /**
   * A RecyclerView nested in this layout; the binding only holds the reference and leaves adapter
   * and layout manager setup to the caller.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  /**
   * A plain View, so only generic View calls such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View itemSpace;

  private QualityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImageselect,
      @NonNull TextView itemName, @NonNull TextView itemNumber,
      @NonNull RecyclerView itemRecyclerView, @NonNull View itemSpace) {
    this.rootView = rootView;
    this.itemImageselect = itemImageselect;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemRecyclerView = itemRecyclerView;
    this.itemSpace = itemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.quality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves it naming the failing view; for example, if
    // itemImageselect and itemName are found but itemNumber is not, the exception names
    // itemNumber.
    missingId: {
      id = R.id.itemImageselect;
      ImageView itemImageselect = ViewBindings.findChildViewById(rootView, id);
      if (itemImageselect == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.itemRecyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemSpace;
      View itemSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemSpace == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a rootView that is not a LinearLayout throws
      // ClassCastException here.
      return new QualityItemBinding((LinearLayout) rootView, itemImageselect, itemName, itemNumber,
          itemRecyclerView, itemSpace);
    }
    // Converts the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
