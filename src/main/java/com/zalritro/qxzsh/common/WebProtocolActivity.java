/*
 * Loads an agreement page into an embedded WebView under a toolbar titled from the extras, with a
 * white status bar. Back, from the system or the toolbar, first steps through web history, and the
 * view is destroyed with the activity.
 */
package com.zalritro.qxzsh.common;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zalritro.qxzsh.R;

/**
 * Shows an agreement page: extras titleName (toolbar title) and webLink (the page loaded).
 */
public class WebProtocolActivity extends AppCompatActivity {
    /**
     * Kept as a field because back handling and onDestroy both need the same view.
     */
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_protocol);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        // Routing through onBackPressed makes the toolbar arrow step back in web history too.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_tool_bar_title)).setText(getIntent().getStringExtra("titleName"));
        // Dark status-bar icons on white; 0.2f is the status-bar alpha used where dark icons
        // aren't supported, and fitsSystemWindows keeps content below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
        mWebView = findViewById(R.id.protocolWeb);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links inside the agreement open in this view, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("webLink"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; mWebView must not be touched afterwards.
        mWebView.destroy();
        super.onDestroy();
    }
}
