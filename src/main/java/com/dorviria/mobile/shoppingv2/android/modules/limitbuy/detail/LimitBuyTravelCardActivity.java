/*
 * Shows the web page named by the intent's "bundle_url" extra in a MomoWebView. It sits under a
 * white-titled toolbar whose back icon finishes the activity. The page opens zoomed out to fit its
 * width and can be pinch-zoomed. With no URL extra, nothing is loaded.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import kotlin.jvm.internal.Intrinsics;
import util.DisplayUtils;

public final class LimitBuyTravelCardActivity
    extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limitbuy_travelcard_detail);
        final Toolbar toolbar = findViewById(R.id.webTravelCardToolbar);
        toolbar.setTitle(R.string.limit_buy_travel_card_detail_title);
        toolbar.setTitleTextColor(DisplayUtils.getColor(toolbar.getContext(), R.color.white));
        toolbar.setNavigationIcon(getDrawable(R.drawable.btn_back));
        // The lambda passes this activity explicitly to the static handler, which finishes it.
        toolbar.setNavigationOnClickListener(view -> onNavigationBackClick(this, view));
        final MomoWebView webView = findViewById(R.id.webTravelCardDetail);
        final WebSettings settings = webView.getSettings();
        if (settings != null) {
            // A wide viewport together with overview mode makes a page wider than the screen open
            // scaled down to fit the width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // Pinch zoom needs both built-in zoom controls and zoom support turned on.
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
        }
        final String url = getBundleUrl();
        // A missing extra yields null, and the web view then stays blank.
        if (url != null) {
           webView.loadUrl(url);
        }
    }

    public final String getBundleUrl() {
        return getIntent().getStringExtra("bundle_url");
    }

    /**
     * Static, with the activity passed as a parameter. checkNotNullParameter throws if that
     * parameter is null, before finish runs.
     */
    public static final void onNavigationBackClick(final LimitBuyTravelCardActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

}
