// Stand-in for Baidu OCR's OnResultListener (Baidu's OCR SDK, not served).
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
