// Stand-in for Baidu OCR's OCR (Baidu's OCR SDK, not served; no recognition service here): every recognition answers
// onError on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new OCRError(283504, "OCR service is not available")));
    }
}
