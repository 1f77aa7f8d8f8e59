/*
 * Provides typed access to the seven text views of the meeting_person_item layout. The layout has
 * the same fields as meeting_item, minus itemContent, itemNumber and itemQrcode, plus
 * itemSignature. inflate creates the view tree and passes it to bind, which resolves each id in
 * turn. bind then either builds the holder or throws NullPointerException with the first missing
 * id's name. All field values come from one bind call and are final.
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

public final class MeetingPersonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final TextView itemCompany;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final TextView itemHousing;

  @NonNull
  public final TextView itemSignature;

  @NonNull
  public final TextView itemSubject;

  @NonNull
  public final TextView itemTime;

  private MeetingPersonItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAddress,
      @NonNull TextView itemCompany, @NonNull TextView itemDetail, @NonNull TextView itemHousing,
      @NonNull TextView itemSignature, @NonNull TextView itemSubject, @NonNull TextView itemTime) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemCompany = itemCompany;
    this.itemDetail = itemDetail;
    this.itemHousing = itemHousing;
    this.itemSignature = itemSignature;
    this.itemSubject = itemSubject;
    this.itemTime = itemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout root itself, which bind
    // needs. The parent still lets the inflater turn the root's layout attributes into params for
    // that parent.
    View root = inflater.inflate(R.layout.meeting_person_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingPersonItemBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // The labeled block lets every failed lookup jump to the single shared error path after it
    // instead of repeating the throw seven times. Only the return leaves the block normally.
    missingId: {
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

      // itemSignature is checked after itemHousing and before itemSubject. A layout lacking
      // several of these ids reports whichever comes first in this sequence.
      id = R.id.itemSignature;
      TextView itemSignature = ViewBindings.findChildViewById(rootView, id);
      if (itemSignature == null) {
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

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException after all seven lookups succeed.
      return new MeetingPersonItemBinding((LinearLayout) rootView, itemAddress, itemCompany,
          itemDetail, itemHousing, itemSignature, itemSubject, itemTime);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
