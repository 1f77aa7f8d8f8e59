/*
 * Shrinks image files over 100 KB by re-encoding them into a "yunxun" folder under the app cache
 * directory and returning the new path. Smaller files keep their original path. deleteImage
 * empties that same folder, so paths returned earlier stop pointing at files once it runs.
 */
package com.alridex.yunxun.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class AppImageUtil {
    public static String compressImage(Context context, String imagePath) {
        long originalSize = new File(imagePath).length();
        long targetSize = 100L * 1024L;
        // Three size bands apply: 80 KB is returned untouched, 500 KB is only re-encoded at
        // quality 50, and 2 MB is also scaled by 0.5.
        if (originalSize > targetSize) {
            long thresholdSize = 1L * 1024L * 1024L;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            byte[] fileData = null;
            if (originalSize > thresholdSize) {
                // Halving both width and height leaves about a quarter of the pixels before the
                // quality step.
                Bitmap scaleBitmap = ImageUtils.compressByScale(bitmap, 0.5f, 0.5f);
                fileData = ImageUtils.compressByQuality(scaleBitmap, 50);
            } else {
                fileData = ImageUtils.compressByQuality(bitmap, 50);
            }
            // The extension is taken from the last dot of the file name, and a name with no dot
            // yields the whole name. The bytes written come from ImageUtils compression, so this
            // extension only labels the new file.
            String[] nameArray = new File(imagePath).getName().split("\\.");
            String extName = nameArray[nameArray.length - 1];
            String cachePath = context.getCacheDir().getAbsolutePath();
            File file = new File(cachePath, "yunxun");
            if (!file.exists()) {
                file.mkdirs();
            }
            long nowTime = System.currentTimeMillis();
            // nextInt(9000) + 1000 gives 1000 to 9999, so the name is the current millis followed
            // by four digits, which makes clashes within one millisecond unlikely.
            int random = new Random().nextInt(9000) + 1000;
            String imageName = String.valueOf(nowTime) + String.valueOf(random) + "." + extName;
            File imageFile = new File(file, imageName);
            FileOutputStream imageFileOutputStream = null;
            try {
                imageFileOutputStream = new FileOutputStream(imageFile);
                imageFileOutputStream.write(fileData);
            } catch (IOException e) {
                // A write failure reaches the caller as an unchecked RuntimeException instead of a
                // path.
                throw new RuntimeException(e);
            } finally {
                    if (imageFileOutputStream != null) {
                        try {
                            imageFileOutputStream.close();
                        } catch (IOException e) {
                        }
                    }
            }
            return imageFile.getAbsolutePath();
        }
        return imagePath;
    }

    /**
     * Deletes only the folder's direct entries. listFiles returns null when the folder does not
     * exist, and then nothing is done.
     */
    public static void deleteImage(Context context) {
        String cachePath = context.getCacheDir().getAbsolutePath();
        File file = new File(cachePath, "yunxun");
        File[] files = file.listFiles();
        if (files != null) {
            for (File subFile : files) {
                subFile.delete();
            }
        }
    }
}
