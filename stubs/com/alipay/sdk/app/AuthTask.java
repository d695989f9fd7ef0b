// Stand-in for the Alipay SDK 15.x (com.alipay.sdk.app.AuthTask): sign-in with Alipay needs the Alipay app or its
// server, neither of which is here. authV2 answers that the user did not authorise (resultStatus 6001, cancelled),
// unless a test has set another answer with setTestResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> testResult;

    public AuthTask(Activity activity) {}

    /** Tests only: the answer authV2 gives (keys resultStatus, result, memo); null restores "not authorised". */
    public static void setTestResult(Map<String, String> result) { testResult = result; }

    /**
     * authInfo and isShowLoading are ignored and the answer comes back at once, whereas the Alipay
     * SDK's authV2 sends authInfo and blocks until the user answers.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        if (testResult != null) {
            result.putAll(testResult);
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }
}
