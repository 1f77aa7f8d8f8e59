/*
 * Collects the nine TextView children of the meeting_item layout, from itemAddress to itemTime,
 * into one holder with final fields. Both inflate overloads create the layout and end in bind.
 * bind resolves each id in field order, returning only when all nine are found and otherwise
 * throwing NullPointerException for the first absent one. Every field refers to a view inside the
 * tree returned by getRoot().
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

public final class MeetingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final TextView itemCompany;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final TextView itemHousing;

  @NonNull
  public final TextView itemNumber;

  @NonNull
  public final TextView itemQrcode;

  @NonNull
  public final TextView itemSubject;

  @NonNull
  public final TextView itemTime;

  private MeetingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAddress,
      @NonNull TextView itemCompany, @NonNull TextView itemContent, @NonNull TextView itemDetail,
      @NonNull TextView itemHousing, @NonNull TextView itemNumber, @NonNull TextView itemQrcode,
      @NonNull TextView itemSubject, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemCompany = itemCompany;
    this.itemContent = itemContent;
    this.itemDetail = itemDetail;
    this.itemHousing = itemHousing;
    this.itemNumber = itemNumber;
    this.itemQrcode = itemQrcode;
    this.itemSubject = itemSubject;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_item, parent, false);
    // Attaching is done here by addView rather than by the inflater so that bind always receives
    // the inflated layout root. Asking the inflater to attach would make it return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingItemBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      // Example of the order: if itemAddress and itemCompany exist but itemContent does not, id
      // holds R.id.itemContent when the break fires, and the message names itemContent.
      id = R.id.itemAddress;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.itemCompany;
      TextView itemCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemCompany == null) {
        break missingId;
      }

      id = R.id.itemContent;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.itemDetail;
      TextView itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.itemHousing;
      TextView itemHousing = ViewBindings.findChildViewById(rootView, id);
      if (itemHousing == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.itemQrcode;
      TextView itemQrcode = ViewBindings.findChildViewById(rootView, id);
      if (itemQrcode == null) {
        break missingId;
      }

      id = R.id.itemSubject;
      TextView itemSubject = ViewBindings.findChildViewById(rootView, id);
      if (itemSubject == null) {
        break missingId;
      }

      id = R.id.itemTime;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root cast assumes the layout's top element is a
      // LinearLayout.
      return new MeetingItemBinding((LinearLayout) rootView, itemAddress, itemCompany, itemContent,
          itemDetail, itemHousing, itemNumber, itemQrcode, itemSubject, itemTime);
    }
    // Reached only through one of the nine breaks, so id always names the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
