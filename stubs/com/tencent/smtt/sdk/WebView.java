// Stand-in for Tencent TBS/X5 SDK 4.3.x (com.tencent.smtt.sdk.WebView): without the X5 core (see QbSdk) the X5
// WebView is a FrameLayout holding a system android.webkit.WebView, to which it hands every call on.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only these calls are handed on; the X5 WebView also has others, such as reload, getUrl and
 * evaluateJavascript.
 */
public class WebView extends FrameLayout {
    private final android.webkit.WebView web;
    private final WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public WebView(Context context) { this(context, null); }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        web = new android.webkit.WebView(context);
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(web.getSettings());
        // the system view does the scrolling: its scroll changes are this view's
        web.setOnScrollChangeListener((v, l, t, oldl, oldt) -> onScrollChanged(l, t, oldl, oldt));
    }

    public WebSettings getSettings() { return settings; }

    public void loadUrl(String url) { web.loadUrl(url); }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        web.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public boolean canGoBack() { return web.canGoBack(); }

    public void goBack() { web.goBack(); }

    public void stopLoading() { web.stopLoading(); }

    public void clearCache(boolean includeDiskFiles) { web.clearCache(includeDiskFiles); }

    public void addJavascriptInterface(Object object, String name) { web.addJavascriptInterface(object, name); }

    public void onResume() { web.onResume(); }

    public void onPause() { web.onPause(); }

    public void destroy() { web.destroy(); }

    public int getContentHeight() { return web.getContentHeight(); }

    @SuppressWarnings("deprecation")
    public float getScale() { return web.getScale(); }

    public int getWebScrollY() { return web.getScrollY(); }

    public WebViewClient getWebViewClient() { return webViewClient; }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
        web.setWebViewClient(client == null ? new android.webkit.WebViewClient() : client.forSystem(this));
    }

    public WebChromeClient getWebChromeClient() { return webChromeClient; }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
        web.setWebChromeClient(client == null ? null : client.forSystem(this));
    }
}
