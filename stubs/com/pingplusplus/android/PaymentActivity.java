// Stand-in for the Ping++ Android SDK 2.x (com.pingplusplus.android.PaymentActivity): the screen Pingpp.createPayment
// opens. No pay channel is reachable, so it finishes at once with pay_result "cancel" (or the test's answer).
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payResult = Pingpp.testPayResult != null ? Pingpp.testPayResult : "cancel";
        setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult)
                .putExtra("error_msg", "cancel".equals(payResult) ? "user_cancelled" : "")
                .putExtra("extra_msg", ""));
        finish();
    }
}
