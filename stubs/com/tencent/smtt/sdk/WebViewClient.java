// Stand-in for Tencent TBS/X5 SDK 4.3.x (com.tencent.smtt.sdk.WebViewClient): the X5 callbacks, called from the
// system engine's WebViewClient with the X5 WebView as their view.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {}

    public void onPageFinished(WebView view, String url) {}

    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {}

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {}

    public boolean shouldOverrideUrlLoading(WebView view, String url) { return false; }

    @SuppressWarnings("deprecation")
    android.webkit.WebViewClient forSystem(WebView x5) {
        return new android.webkit.WebViewClient() {
            @Override public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) { WebViewClient.this.onPageStarted(x5, url, favicon); }

            @Override public void onPageFinished(android.webkit.WebView v, String url) { WebViewClient.this.onPageFinished(x5, url); }

            @Override public void doUpdateVisitedHistory(android.webkit.WebView v, String url, boolean isReload) {
                WebViewClient.this.doUpdateVisitedHistory(x5, url, isReload);
            }

            @Override public void onReceivedError(android.webkit.WebView v, int errorCode, String description, String failingUrl) {
                WebViewClient.this.onReceivedError(x5, errorCode, description, failingUrl);
            }

            @Override public boolean shouldOverrideUrlLoading(android.webkit.WebView v, String url) {
                return WebViewClient.this.shouldOverrideUrlLoading(x5, url);
            }
        };
    }
}
