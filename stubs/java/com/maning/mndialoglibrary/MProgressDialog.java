// Stand-in for com.maning.mndialoglibrary.MProgressDialog of MNProgressHUD
// (com.github.maning0303:MNProgressHUD, served by no registry here): one Android ProgressDialog.
package com.maning.mndialoglibrary;

import android.app.ProgressDialog;
import android.content.Context;

/** One progress dialog for the whole app; showing a new one closes the old one. */
public class MProgressDialog {
    private static ProgressDialog dialog;

    public static void showProgress(Context context, String msg) {
        dismissProgress();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // Its window already went with its activity.
            }
            dialog = null;
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
