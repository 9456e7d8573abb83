/*
 * Shows a review page in an embedded WebView row. The item holds the URL. setWebUrl stores it
 * without telling the adapter, while updateUrl stores it and asks the adapter to refresh this
 * item, so the view holder rebinds and loads the new address.
 */
package goods.detail.items;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class WebReviewItem extends GoodsDetailAdapter.LayoutItem {
    public final GoodsDetailAdapter adapter;
    public String webUrl;

    public static final String getWebUrl(WebReviewItem item) {
        return item.webUrl;
    }

    public WebReviewItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_detail_item_review_web);
        this.adapter = adapter;
        this.webUrl = "";
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new WebReviewItem.WebReviewViewHolder(view);
    }

    /**
     * Takes effect only on the next bind, since the adapter is not notified.
     */
    public final void setWebUrl(String url) {
        this.webUrl = url;
    }

    public final void updateUrl(String url) {
        this.webUrl = url;
        this.adapter.notifyItem(this);
    }

    public static final class WebReviewViewHolder extends BaseViewHolder {
        public final WebView webView;

        public void bindWebView(int position, WebReviewItem t) {
            // Only reload when the url is set and differs from the one already shown.
            if (WebReviewItem.getWebUrl(t).length() > 0 && !Intrinsics.areEqual(WebReviewItem.getWebUrl(t), this.webView.getUrl())) {
                this.webView.loadUrl(WebReviewItem.getWebUrl(t));
            }

        }

        @Override
        public void bind(int position, Object t) {
            this.bindWebView(position, (WebReviewItem) t);
        }

        public WebReviewViewHolder(View view) {
            super(view);
            this.webView = (WebView) view.findViewById(R.id.webView);
            // Overview mode with a wide viewport fits the page to the view's width. Built-in zoom
            // with the display controls off allows pinch zoom without on-screen zoom buttons.
            WebSettings settings = this.webView.getSettings();
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setDisplayZoomControls(false);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
        }
    }
}
