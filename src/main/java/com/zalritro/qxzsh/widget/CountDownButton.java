/*
 * Runs a CountDownTimer that rewrites the text every second; when it finishes, it goes through the
 * same reset path as a manual reset. Only one timer exists at a time, because start and reset both
 * cancel the current one first.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * "Send code" button: start() disables it and counts 60 s down ("59s"...), then it is enabled
 * with its own label again; reset() ends the count at once. The screen calls onCreate() once its
 * views exist and onDestroy() when it goes.
 */
public class CountDownButton extends AppCompatTextView {
    private static final long TOTAL_MS = 60_000;
    private CharSequence mLabel;
    private CountDownTimer mTimer;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the label shown while no count runs (the layout's text).
     */
    public void onCreate() {
        // Must run before the first start: reset restores the label only when one was captured,
        // and otherwise the last count text stays.
        mLabel = getText();
    }

    public void start() {
        cancel();
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up: 58400 ms gives (58400 + 999) / 1000 = 59, shown as
                // 59s, so a tick never reads 0s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    public void reset() {
        cancel();
        setEnabled(true);
        if (mLabel != null) {
            setText(mLabel);
        }
    }

    public void onDestroy() {
        // Cancelling stops the timer from calling setText on a view whose screen is gone.
        cancel();
    }

    private void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
