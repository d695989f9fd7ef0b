// Stand-in for the Ping++ Android SDK 2.x (com.pingplusplus.android.Pingpp): payment runs through Ping++'s server
// and the pay channels' apps, none of which is here. createPayment opens PaymentActivity for result as the SDK
// does; it answers "cancel" (unpaid), unless a test has set another answer with setTestPayResult.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 1;
    /**
     * Nothing reads DEBUG here; in the Ping++ SDK it turns on log output.
     */
    public static boolean DEBUG;
    static String testPayResult;

    /** Tests only: the pay_result PaymentActivity gives ("success", "fail", "cancel", "invalid"); null restores "cancel". */
    public static void setTestPayResult(String payResult) { testPayResult = payResult; }

    public static void createPayment(Activity activity, String data) {
        activity.startActivityForResult(new Intent(activity, PaymentActivity.class).putExtra(PaymentActivity.EXTRA_CHARGE, data), REQUEST_CODE_PAYMENT);
    }
}
