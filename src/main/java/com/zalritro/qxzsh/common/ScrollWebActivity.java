/*
 * Shows a web page under a titled toolbar, with a button that is enabled once the user scrolls to
 * within 20 pixels of the page bottom. The title and address come from the launching intent's
 * "titleName" and "webLink" extras, read before the views are set up. Tapping the button returns
 * RESULT_OK and closes the screen, while the toolbar's back arrow goes through onBackPressed and
 * leaves the default result.
 */
package com.zalritro.qxzsh.common;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.barlibrary.ImmersionBar;
import com.zalritro.qxzsh.R;
import com.zalritro.qxzsh.widget.MyWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ty.baselibrary.Listener.OnSingleClickListener;

public class ScrollWebActivity extends AppCompatActivity {
    private MyWebView mWebView;
    private Button button;
    private String title = "";
    private String url = "";
    private TextView mTitleTv;
    private Toolbar mToolbar;
    private ProgressBar webViewProgressBar;;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_scroll);
        // Must run before initViews, which shows the title and loads the address read here.
        getIntentData();
        initViews();
    }

    private void getIntentData() {
        title = getIntent().getStringExtra("titleName");

        url = getIntent().getStringExtra("webLink");

    }

    protected void initViews() {
        mToolbar = findViewById(R.id.tool_bar);
        mTitleTv = findViewById(R.id.tv_tool_bar_title);
        button = findViewById(R.id.btn_next);
        mWebView = findViewById(R.id.scrollWeb);
        webViewProgressBar = findViewById(R.id.webViewProgressBar);

        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.main_color)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();

        mTitleTv.setText(title);

        // RESULT_OK lets the caller tell a confirmed finish apart from a back press.
        button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        mWebView.setOnCustomScroolChangeListener(new MyWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                // Content height is in CSS pixels, so it is multiplied by the scale to compare
                // with view pixels; content 1000 at scale 2.0 gives 2000.
                float webViewContentHeight = mWebView.getContentHeight() * mWebView.getScale();//webView.getContentHeight()在webView没有完全加载的时候 会变化
                float webViewCurrentHeight = mWebView.getHeight() + mWebView.getWebScrollY(); //webView.getWebScrollY()获取滚动条的位置

                //判断滚动条是否到底部  有一定的缓冲高度
                Log.d("sss", "onSChanged: " + webViewCurrentHeight + "   webViewContentHeight  " + webViewContentHeight);
                // The 20-pixel slack counts near-bottom as bottom: content 2000, view height 800
                // and scroll 1185 give 1985, a gap of 15, which enables the button; nothing here
                // disables it again.
                if ((webViewContentHeight - webViewCurrentHeight) < 20) {
                    button.setEnabled(true);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The bar hides at 100 and reappears when a later load reports less, so each new
                // page shows progress again.
                if (progress == 100) {
                    webViewProgressBar.setVisibility(View.GONE);
                } else {
                    if (webViewProgressBar.getVisibility() == View.GONE) {
                        webViewProgressBar.setVisibility(View.VISIBLE);
                    }
                    webViewProgressBar.setProgress(progress);

                }
                super.onProgressChanged(view, progress);
            }
        });
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings mWebSettings = mWebView.getSettings();
        // Fixing text zoom at 100 percent stops the system font-size setting from rescaling page
        // text.
        mWebSettings.setTextZoom(100);  //查看是否设置了字体大小，可能系统设置了，所以webView也会跟着变化
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        // 8*1024*1024 sets an 8 MiB app cache limit, kept in the activity's cache directory.
        mWebSettings.setAppCacheMaxSize(8*1024*1024);//缓存的大小
        mWebSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        //支持缩放
        mWebSettings.setSupportZoom(true);
        //是否显示缩放按钮
        mWebSettings.setBuiltInZoomControls(true);
        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden.
        mWebSettings.setDisplayZoomControls(false);



        //支持文件读取
        mWebSettings.setAllowFileAccess(true);
        // File access is allowed, but pages loaded from file URLs may not read other files or
        // other origins.
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setAllowFileAccessFromFileURLs(false);

        // Loading comes last, after the clients and settings are in place, so the first page
        // already uses them.
        mWebView.loadUrl(url);
    }

}
