// Stand-in for Tencent TBS/X5 SDK 4.3.x (com.tencent.smtt.sdk.WebChromeClient): the X5 callbacks, called from the
// system engine's WebChromeClient with the X5 WebView as their view. The system engine never calls the old
// openFileChooser; it answers no file when called.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {
    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();
    }

    public void onProgressChanged(WebView view, int newProgress) {}

    public void onReceivedTitle(WebView view, String title) {}

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) { return false; }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) { uploadFile.onReceiveValue(null); }

    android.webkit.WebChromeClient forSystem(WebView x5) {
        // Only progress, title and the file chooser are handed on; the X5 WebChromeClient has many
        // more callbacks, such as onJsAlert and onReceivedIcon.
        return new android.webkit.WebChromeClient() {
            @Override public void onProgressChanged(android.webkit.WebView v, int newProgress) { WebChromeClient.this.onProgressChanged(x5, newProgress); }

            @Override public void onReceivedTitle(android.webkit.WebView v, String title) { WebChromeClient.this.onReceivedTitle(x5, title); }

            @Override public boolean onShowFileChooser(android.webkit.WebView v, android.webkit.ValueCallback<Uri[]> callback,
                                                       android.webkit.WebChromeClient.FileChooserParams params) {
                return WebChromeClient.this.onShowFileChooser(x5, callback::onReceiveValue, new com.tencent.smtt.sdk.WebChromeClient.FileChooserParams() {
                    @Override public String[] getAcceptTypes() { return params.getAcceptTypes(); }
                });
            }
        };
    }
}
