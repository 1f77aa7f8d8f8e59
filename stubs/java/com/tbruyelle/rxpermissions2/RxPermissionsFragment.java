// Stand-in for the headless fragment of RxPermissions (com.github.tbruyelle:rxpermissions, served
// by no registry here): it makes the permission request and receives Android's answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.AsyncSubject;

/**
 * A fragment without a view; one answer subject per request code. The subject keeps the answer,
 * so a subscriber still gets it when Android answers at once (before the subscription).
 */
public class RxPermissionsFragment extends Fragment {
    /**
     * Lost if this fragment is recreated; the library's fragment is retained across configuration
     * changes and keeps one subject per permission under one fixed request code.
     */
    private final Map<Integer, AsyncSubject<Boolean>> answers = new HashMap<>();
    private int nextCode = 1;

    void request(String[] permissions, AsyncSubject<Boolean> answer) {
        int code = nextCode++;
        answers.put(code, answer);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AsyncSubject<Boolean> answer = answers.remove(requestCode);
        if (answer == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        answer.onNext(granted);
        answer.onComplete();
    }
}
