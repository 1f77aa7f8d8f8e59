/*
 * Launches a fixed external camera activity to take a photo into a file under the app's
 * "marki_media" folder, shared through FileProvider. The caller keeps the path returned by
 * startWithFileProvider and passes it to activityResult together with the result Intent.
 * isAppInstalled checks for the same external package. deletePhoto and deleteLubanPhoto empty the
 * capture folder and the "luban_disk_cache" folder under external cache.
 */
package com.alridex.yunxun.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class MarkiUtil {
    public static String startWithFileProvider(Activity activity, int photoFlag) {
        String imagePath = "";

        String filesPath = activity.getFilesDir().getAbsolutePath();
        File file = new File(filesPath, "marki_media");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name has no extension; activityResult adds ".jpg" after capture.
        String fileName = "Media_" + System.currentTimeMillis();
        File imageFile = new File(file, fileName);
        imagePath = imageFile.getAbsolutePath();

        // The authority is the package name plus ".fileProvider" and must match the provider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", imageFile);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        ComponentName cn = new ComponentName("com.ai.marki", "com.ai.marki.camera2.task.SpecialCaptureActivity");
        intent.setComponent(cn);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Write access to the URI is granted explicitly to the external package, so the camera can
        // write into the app's own files directory.
        activity.grantUriPermission("com.ai.marki", uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.resolveActivityInfo(activity.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
        // The path is returned at once, but the file exists only after the camera has written it.
        // Calling isAppInstalled first avoids the ActivityNotFoundException Android throws when
        // the component is absent.
        activity.startActivityForResult(intent, photoFlag);

        return imagePath;
    }

    public static String activityResult(Intent data, String filePath) {
        String mimeType = data.getStringExtra("mimeType");
        // Only an "image/jpg" result is accepted and anything else yields an empty string. For
        // example, ".../Media_123" is renamed to ".../Media_123.jpg", and if the rename fails the
        // old path is returned.
        if (mimeType.equals("image/jpg")) {
            File file = new File(filePath);
            if (file.exists()) {
                if (!file.getName().endsWith(".jpg")) {
                    boolean rename = file.renameTo(new File(filePath + ".jpg"));
                    if (rename) {
                        return filePath + ".jpg";
                    }
                }
                return filePath;
            }
        }
        return "";
    }

    public static boolean isAppInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.ai.marki", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void deletePhoto(Activity activity) {
        String cachePath = activity.getFilesDir().getAbsolutePath();
        File file = new File(cachePath, "marki_media");
        File[] files = file.listFiles();
        if (files != null) {
            for (File subFile : files) {
                subFile.delete();
            }
        }
    }

    public static void deleteLubanPhoto(Activity activity) {
        String cachePath = activity.getExternalCacheDir().getAbsolutePath();
        File file = new File(cachePath, "luban_disk_cache");
        File[] files = file.listFiles();
        if (files != null) {
            for (File subFile : files) {
                subFile.delete();
            }
        }
    }
}
