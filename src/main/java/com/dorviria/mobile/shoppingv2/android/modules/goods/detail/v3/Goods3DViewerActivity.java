/*
 * Shows a full-screen page whose WebView loads the URL passed in the launching intent's
 * "bundle_url" extra, with a close view that finishes the activity. onCreate sets the binding's
 * root as content, hides the status bar, then calls initViews, which configures the WebView, loads
 * the URL and attaches a 700 ms DebouncedClickListener to the close view.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import app.base.BaseDrawerActivity;
import app.binding.Goods3dViewerBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.LongRef;

/**
 * 3D 模型瀏覽器頁面
 * 用於展示商品的 3D 模型觀看
 */
public final class Goods3DViewerActivity extends BaseDrawerActivity {

    /**
     * Inflated on the first getBinding call and reused afterwards, so onCreate and initViews work
     * on the same view tree.
     */
    public final Lazy binding = LazyKt.lazy(new Function0<Goods3dViewerBinding>() {
        @Override
        public final Goods3dViewerBinding invoke() {
            return Goods3dViewerBinding.inflate(getLayoutInflater());
        }
    });

    public final Goods3dViewerBinding getBinding() {
        return (Goods3dViewerBinding) this.binding.getValue();
    }

    public final void initViews() {
        Goods3dViewerBinding viewBinding = getBinding();
        // 設置 WebSettings
        WebSettings webSettings = viewBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lets the page lay out at its own width and then zoom
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        
        // 從 Intent 中獲取 URL
        Intent intent = getIntent();
        
        if (intent != null) {
            String urlStr = intent.getStringExtra("bundle_url");
            // Without the extra nothing is loaded and the WebView stays blank.
            if (urlStr != null) {
                viewBinding.webView.loadUrl(urlStr);
            }
        }

        // X 按鈕點擊事件：700 毫秒內忽略重複點擊
        View closeView = viewBinding.close;
        // A fresh holder per initViews call, starting at 0, so the first tap on close always
        // finishes the activity.
        final LongRef lastClickTime = new LongRef();
        closeView.setOnClickListener(new DebouncedClickListener(lastClickTime, 700L, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        View decorView = getWindow().getDecorView();  //設置全螢幕
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        // 初始化視圖
        initViews();
    }
}
