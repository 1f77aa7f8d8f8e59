// Stand-in for com.maning.mndialoglibrary.MToast of MNProgressHUD
// (com.github.maning0303:MNProgressHUD, served by no registry here): an Android Toast.
package com.maning.mndialoglibrary;

import android.content.Context;
import android.widget.Toast;

public class MToast {
    public static void makeTextShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
