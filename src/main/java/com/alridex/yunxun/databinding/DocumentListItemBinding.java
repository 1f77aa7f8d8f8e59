/*
 * Binds the three text views of the document_list_item row to fields, so callers can use them
 * without their own id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child and only then calls the private constructor; if a child is missing,
 * it throws a NullPointerException naming that child's resource instead.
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

public final class DocumentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView documentListItemCreatetime;

  @NonNull
  public final TextView documentListItemSignnumber;

  @NonNull
  public final TextView documentListItemTitle;

  private DocumentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView documentListItemCreatetime, @NonNull TextView documentListItemSignnumber,
      @NonNull TextView documentListItemTitle) {
    this.rootView = rootView;
    this.documentListItemCreatetime = documentListItemCreatetime;
    this.documentListItemSignnumber = documentListItemSignnumber;
    this.documentListItemTitle = documentListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so bind
    // always gets the layout's own root rather than the parent. With attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.document_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and falls to the throw with id still set to the failed lookup: if
    // createtime is found but signnumber is not, the message names document_list_item_signnumber.
    missingId: {
      id = R.id.document_list_item_createtime;
      TextView documentListItemCreatetime = ViewBindings.findChildViewById(rootView, id);
      if (documentListItemCreatetime == null) {
        break missingId;
      }

      id = R.id.document_list_item_signnumber;
      TextView documentListItemSignnumber = ViewBindings.findChildViewById(rootView, id);
      if (documentListItemSignnumber == null) {
        break missingId;
      }

      id = R.id.document_list_item_title;
      TextView documentListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentListItemTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new DocumentListItemBinding((LinearLayout) rootView, documentListItemCreatetime,
          documentListItemSignnumber, documentListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
