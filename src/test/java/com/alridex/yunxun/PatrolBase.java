/*
 * Shared setup of the patrol and safety tests. startWithJob starts the app with a job picked,
 * since those screens refuse to open without one. installMarki and answerMarki play the external
 * watermark camera: the first registers its package so the app can offer it, and the second
 * answers the camera intent the app sent. loaded waits until an ImageView has received a bitmap.
 */
package com.alridex.yunxun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.alridex.yunxun.activity.common.TabActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Helpers of the patrol and safety tests: a start with a job, the watermark camera, loaded images. */
public abstract class PatrolBase extends AppTest {

    /** As startApp, with the job 项目经理 picked on the job list (patrols need a job). */
    protected TabActivity startWithJob() {
        return startApp(R.id.jobParent, "项目经理");
    }

    /** Installs the watermark camera app (com.ai.marki), another program on the phone. */
    protected void installMarki() {
        // A PackageInfo carrying only the package name is registered so the package manager
        // reports that app as present.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.ai.marki";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Answers the watermark camera `from` opened last: writes a photo to its output and returns. */
    protected void answerMarki(Activity from) {
        idle();
        Intent request = shadowOf(from).getNextStartedActivity();
        // A null intent or another package means the app opened nothing or another screen, and
        // failing here gives a clear message.
        if (request == null || !"com.ai.marki".equals(request.getComponent().getPackageName())) {
            throw new AssertionError("the watermark camera was not opened");
        }
        // the output is this app's file (FileProvider path "files" = the files folder)
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri path has the form /files/<name>, so stripping "/files/" maps it into
        // getFilesDir(), e.g. /files/x.jpg becomes <filesDir>/x.jpg.
        File file = new File(from.getFilesDir(), output.getPath().substring("/files/".length()));
        try {
            // Files.copy without options throws if the target exists, so each answer needs a fresh
            // output name.
            Files.copy(photo("marki.png").toPath(), file.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The result carries only a mimeType extra, and the photo itself is read from the output
        // file written above.
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("mimeType", "image/jpg"));
        idle();
    }

    /** Waits until the view shows a picture loaded from the server and answers it. */
    protected Bitmap loaded(ImageView view) {
        // Any drawable other than a BitmapDrawable keeps the wait going.
        await("image", () -> view.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
