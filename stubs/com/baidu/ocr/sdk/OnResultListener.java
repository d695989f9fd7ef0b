// Stand-in for Baidu OCR SDK 1.4.x (com.baidu.ocr.sdk.OnResultListener).
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
