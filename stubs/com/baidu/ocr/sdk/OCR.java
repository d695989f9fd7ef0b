// Stand-in for Baidu OCR SDK 1.4.x (com.baidu.ocr.sdk.OCR): recognition runs on Baidu's OCR server, which can't be
// had here. The token step completes (nothing here uses the token) so the app reaches its scan flows; every
// recognition answers onError with an OCRError on the main looper, unless a test's own setTestResult call gave the
// next recognition its result.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public class OCR {
    private static OCR instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AccessToken token;
    private static Object testResult;

    private OCR() {}

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        // The token is made here without a request and success always follows, whereas the SDK
        // fetches it from Baidu's server.
        token = new AccessToken();
        handler.post(() -> listener.onResult(token));
    }

    /** Tests only: the result (an IDCardResult, BankCardResult ...) the next recognition answers, once. */
    public static void setTestResult(Object result) { testResult = result; }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) { fail(listener); }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) { fail(listener); }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) { fail(listener); }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) { fail(listener); }

    @SuppressWarnings("unchecked")
    private void fail(OnResultListener<?> listener) {
        // A test result goes to the next recognition of any kind, unchecked against the listener's
        // type.
        Object result = testResult;
        testResult = null;
        handler.post(() -> {
            if (result != null) ((OnResultListener<Object>) listener).onResult(result);
            else listener.onError(new OCRError("OCR server unreachable: network request failed"));
        });
    }
}
