// Stand-in for com.mylhyl.circledialog.view.listener.OnShowListener of Android-CircleDialog
// (served by no registry here).
package com.mylhyl.circledialog.view.listener;

import android.content.DialogInterface;

import com.mylhyl.circledialog.CircleViewHolder;

/** Called once the dialog is on screen. */
public interface OnShowListener {
    void onShow(DialogInterface dialog, CircleViewHolder viewHolder);
}
