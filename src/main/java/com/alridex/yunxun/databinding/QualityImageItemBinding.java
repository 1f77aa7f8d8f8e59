/*
 * Holds typed references to four views of the quality_image_item layout under a LinearLayout root:
 * a FrameLayout, an ImageView and two TextViews. Either inflate overload inflates the layout,
 * attaches it to a parent only on request, and hands it to bind. bind finds the four children by
 * ID in declaration order and builds the binding only if all are present. Otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class QualityImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with this ID in the layout must be a FrameLayout for the
   * lookup in bind to assign.
   */
  @NonNull
  public final FrameLayout itemImageFrame;

  /**
   * An ImageView, so callers can set its drawable or bitmap directly through this field.
   */
  @NonNull
  public final ImageView itemImageImage2;

  @NonNull
  public final TextView itemImageTime;

  @NonNull
  public final TextView itemImageTime2;

  private QualityImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemImageFrame, @NonNull ImageView itemImageImage2,
      @NonNull TextView itemImageTime, @NonNull TextView itemImageTime2) {
    this.rootView = rootView;
    this.itemImageFrame = itemImageFrame;
    this.itemImageImage2 = itemImageImage2;
    this.itemImageTime = itemImageTime;
    this.itemImageTime2 = itemImageTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; attachment happens below, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.quality_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks is itemImageFrame, itemImageImage2, itemImageTime, itemImageTime2; the first
    // null breaks out with id still naming that view.
    missingId: {
      id = R.id.itemImageFrame;
      FrameLayout itemImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemImageFrame == null) {
        break missingId;
      }

      id = R.id.itemImageImage2;
      ImageView itemImageImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImageImage2 == null) {
        break missingId;
      }

      id = R.id.itemImageTime;
      TextView itemImageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemImageTime == null) {
        break missingId;
      }

      id = R.id.itemImageTime2;
      TextView itemImageTime2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImageTime2 == null) {
        break missingId;
      }

      // Reached only when all four views were found; throws ClassCastException if rootView is not
      // a LinearLayout.
      return new QualityImageItemBinding((LinearLayout) rootView, itemImageFrame, itemImageImage2,
          itemImageTime, itemImageTime2);
    }
    // Builds the error message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
