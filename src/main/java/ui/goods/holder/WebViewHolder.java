/*
 * View holder that loads a StoreInfoItem's compliance URL into a WebView; bind casts the item and
 * forwards it to bindUrl.
 */
package ui.goods.holder;

import app.binding.ComplianceItemBinding;
import app.limitbuy2.StoreInfoItem;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewHolder extends BaseViewHolder {
    public final ComplianceItemBinding binding;

    public WebViewHolder(ComplianceItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public void bindUrl(int position, StoreInfoItem storeInfoItem) {
        Intrinsics.checkNotNullParameter(storeInfoItem, "t");
        // loadUrl runs on every bind, so the page reloads each time the holder is bound.
        this.binding.complianceWebView.loadUrl(storeInfoItem.getComplianceUrl());
    }

    @Override
    public void bind(int i, Object obj) {
        bindUrl(i, (StoreInfoItem) obj);
    }
}
