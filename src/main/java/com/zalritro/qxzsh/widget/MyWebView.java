/*
 * Forwards every scroll change of the web view, after the base class has handled it, to one
 * optional listener that receives the new and old horizontal and vertical scroll offsets.
 */
package com.zalritro.qxzsh.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * WebView that reports its scroll position to a listener (ScrollWebActivity enables its button
 * once the page has been read to the bottom).
 */
public class MyWebView extends WebView {
    private ScrollInterface mScrollInterface;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set the call is skipped; passing null to the setter removes the
        // listener.
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        mScrollInterface = scrollInterface;
    }

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }
}
