/*
 * Binds the four TextView children of the noticerecord_list_item layout. The inflate overloads
 * build the layout and call bind. bind locates itemButton, itemContent, itemCreatetime and
 * itemHousing in that order. It returns a holder, or throws NullPointerException naming the first
 * id it could not find. Fields are final and public, read directly by callers.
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

public final class NoticerecordListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemButton;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemCreatetime;

  @NonNull
  public final TextView itemHousing;

  /**
   * Receives views that bind has already found and stores them without further checks.
   */
  private NoticerecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemButton, @NonNull TextView itemContent,
      @NonNull TextView itemCreatetime, @NonNull TextView itemHousing) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemContent = itemContent;
    this.itemCreatetime = itemCreatetime;
    this.itemHousing = itemHousing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticerecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticerecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.noticerecord_list_item, parent, false);
    // Attaching happens here rather than in the inflater call so that root is the layout root, not
    // the parent. This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticerecordListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      // Whatever view carries this id must be a TextView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.itemButton;
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemCreatetime;
      TextView itemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatetime == null) {
        break missingId;
      }

      id = R.id.itemHousing;
      TextView itemHousing = ViewBindings.findChildViewById(rootView, id);
      if (itemHousing == null) {
        break missingId;
      }

      return new NoticerecordListItemBinding((LinearLayout) rootView, itemButton, itemContent,
          itemCreatetime, itemHousing);
    }
    // Reached only through a break, with id set to the lookup that returned null. A successful
    // bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
