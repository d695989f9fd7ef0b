package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Verification-code button: start() disables it and counts down 60 seconds on its text, reset()
 * stops the count and gives back the text it had at onCreate(). onDestroy() drops the timer.
 */
public class CountDownButton extends AppCompatTextView {
    private static final long TOTAL = 60_000L;
    private CharSequence normalText;
    private CountDownTimer timer;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate() {
        normalText = getText();
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText("重新获取(" + (millisUntilFinished + 999) / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
    }

    public void start() {
        if (timer == null) {
            onCreate();
        }
        setEnabled(false);
        timer.start();
    }

    public void reset() {
        if (timer != null) {
            timer.cancel();
        }
        if (normalText != null) {
            setText(normalText);
        }
        setEnabled(true);
    }

    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
