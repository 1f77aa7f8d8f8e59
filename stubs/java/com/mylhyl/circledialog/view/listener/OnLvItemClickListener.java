// Stand-in for com.mylhyl.circledialog.view.listener.OnLvItemClickListener of Android-CircleDialog
// (served by no registry here).
package com.mylhyl.circledialog.view.listener;

import android.view.View;
import android.widget.AdapterView;

/** A tap on an item of the dialog's list; returning true closes the dialog. */
public interface OnLvItemClickListener {
    boolean onItemClick(AdapterView<?> parent, View view, int position, long id);
}
