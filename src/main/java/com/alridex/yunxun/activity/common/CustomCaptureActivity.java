/*
 * Scans QR codes with the camera and returns the first decoded text to the caller. Decoding is
 * limited to QR hints over a centred area 0.8 times the preview size, and a beep plays on success.
 * The first result stops further analysis, puts the text under CameraScan.SCAN_RESULT with result
 * code 400010, and finishes the activity.
 */
package com.alridex.yunxun.activity.common;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.zxing.Result;
import com.alridex.yunxun.R;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.QRCodeAnalyzer;

public class CustomCaptureActivity extends BarcodeCameraScanActivity {
    @Override
    public void initCameraScan(@NonNull CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        // 扫描成功后播放提示音
        cameraScan.setPlayBeep(true);
    }

    @Override
    public Analyzer<Result> createAnalyzer() {
        // 初始化解码配置
        DecodeConfig decodeConfig = new DecodeConfig();
        // Full-area scanning is off, so only the centred rectangle is decoded. Zero offsets keep
        // that rectangle in the middle of the preview.
        decodeConfig.setHints(DecodeFormatManager.QR_CODE_HINTS)
                .setFullAreaScan(false)
                .setAreaRectRatio(0.8f)
                .setAreaRectVerticalOffset(0)
                .setAreaRectHorizontalOffset(0);
        return new QRCodeAnalyzer(decodeConfig);
    }

    @Override
    public void onScanResultCallback(@NonNull AnalyzeResult<Result> result) {
        // Turning analysis off first keeps later frames from producing a second result while the
        // activity is finishing.
        getCameraScan().setAnalyzeImage(false);
        Intent intent = new Intent();
        intent.putExtra(CameraScan.SCAN_RESULT, result.getResult().getText());
        setResult(400010, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_capture;
    }
}
