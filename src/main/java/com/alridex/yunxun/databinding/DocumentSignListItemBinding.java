/*
 * Holds the three text views of the document_sign_list_item row, which sit under a LinearLayout
 * root. inflate builds the layout and passes it to bind. bind looks each child up by id and builds
 * the object only when all three exist; otherwise it throws with the missing view's resource name.
 */
package com.alridex.yunxun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alridex.yunxun.R;

public final class DocumentSignListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemTitle;

  /**
   * Only bind calls this, so each field is a view already found under the root.
   */
  private DocumentSignListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemButton, @NonNull TextView itemCreatetime,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemCreatetime = itemCreatetime;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentSignListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentSignListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and is done by addView instead, so bind is handed the row's root even
    // when a parent is given; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.document_sign_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentSignListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view, so when several are missing only the first in the
    // order itemButton, itemCreatetime, itemTitle is named.
    missingId: {
      id = R.id.itemButton;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemCreatetime;
      TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatetime == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new DocumentSignListItemBinding((LinearLayout) rootView, itemButton, itemCreatetime,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
