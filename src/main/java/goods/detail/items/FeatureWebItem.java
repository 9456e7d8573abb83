/*
 * A goods-detail section row that hosts one WebView supplied from outside rather than creating its
 * own. setWebInfo stores the view on the item. Each time the row is bound, the holder moves that
 * view into its own item view and detaches it from wherever it was before. The same web view
 * instance therefore follows whichever holder currently shows the item.
 */
package goods.detail.items;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

public final class FeatureWebItem extends GoodsDetailAdapter.SectionItem {
    public String url = "";

    /**
     * Null until setWebInfo runs; while it is null, binding leaves the row without web content.
     */
    public WebView webView;

    public FeatureWebItem() {
        super(R.layout.goods_detail_item_feature_web);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FeatureWebViewHolder holder = new FeatureWebViewHolder(view);
        return holder;
    }

    public final void setWebInfo(String url, WebView view) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.webView = view;
    }

    public static final class FeatureWebViewHolder extends BaseViewHolder {

        public FeatureWebViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        @Override
        public void bind(int position, Object item) {
            attachWebView(position, (FeatureWebItem) item);
        }

        // Moves the shared web view into this row, detaching it from its previous parent first.
        public void attachWebView(int position, FeatureWebItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            Object object = this.itemView;
            ViewGroup viewGroup = object instanceof ViewGroup ? (ViewGroup) object : null;
            if (viewGroup == null) {
                return;
            }
            WebView webView = t.webView;
            if (webView == null) {
                return;
            }
            // Rebinding the same holder returns here, so the view is not removed and added again.
            if (Intrinsics.areEqual(webView.getParent(), viewGroup)) {
                return;
            }
            // An Android view can have only one parent, and addView throws IllegalStateException
            // for a view that still has one, so the view is detached from its old parent first.
            ViewParent parent = webView.getParent();
            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (parentGroup != null) {
                parentGroup.removeView(webView);
            }
            viewGroup.addView(webView);
            ViewUtils.show(webView);

        }
    }
}
