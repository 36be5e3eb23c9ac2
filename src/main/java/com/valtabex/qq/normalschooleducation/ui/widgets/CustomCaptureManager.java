/*
 * Subclass of the scanner library's capture manager whose result step reports only the decoded
 * text through a callback interface.
 */
package com.valtabex.qq.normalschooleducation.ui.widgets;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * A CaptureManager that hands the decoded text to its listener and leaves the activity open.
 */
public class CustomCaptureManager extends CaptureManager {
    private OnGetScanResult mOnGetScanResult;

    public CustomCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
    }

    public void setOnGetScanResult(OnGetScanResult onGetScanResult) {
        mOnGetScanResult = onGetScanResult;
    }

    /**
     * Replaces the base result step entirely; with no listener set, a decoded result is dropped
     * and nothing else happens.
     */
    @Override
    protected void returnResult(BarcodeResult rawResult) {
        if (mOnGetScanResult != null) {
            mOnGetScanResult.getScanResult(rawResult.getText());
        }
    }

    public interface OnGetScanResult {
        void getScanResult(String result);
    }
}
