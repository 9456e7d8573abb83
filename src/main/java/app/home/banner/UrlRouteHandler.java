/*
 * One-argument URL router given to the web view as its override callback. It checks the URL
 * against host markers in a fixed order. The first match is forwarded to one of the holder
 * listener's click callbacks and the router returns true.
 */
package app.home.banner;

import app.intent.UrlCheckUtils;

public final class UrlRouteHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EdmWebViewHolder holder;

    /**
     * Checks run in order and stop at the first match, so a URL containing both the first and the
     * second marker goes only to the banner callback.
     */
    public final Boolean route(String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        boolean handled = false;
        // The false argument makes each contains check case-sensitive.
        if (kotlin.text.StringsKt.contains(url, "articles.example", false)) {
            this.holder.getListener().getOnBannerClick().invoke(url);
            handled = true;
        } else if (kotlin.text.StringsKt.contains(url, "partner-store.example", false)) {
            this.holder.getListener().getOnCardClick().invoke(url);
            handled = true;
        } else if (UrlCheckUtils.isEdmPageUrl(url)) {
            this.holder.getListener().getOnTabClick().invoke(url);
            handled = true;
        } else if (kotlin.text.StringsKt.contains(url, "desktop-store.example", false)) {
            this.holder.getListener().getOnShow().invoke(url);
            handled = true;
        } else if (!kotlin.text.StringsKt.contains(url, "mobile-store.example", false) && !kotlin.text.StringsKt.contains(url, "muat", false)) {
            handled = true;
        }
        return handled;
    }

    @Override
    public Object invoke(Object url) {
        // Casts the argument, so a non-String input throws ClassCastException.
        return route((String) url);
    }

    public UrlRouteHandler(EdmWebViewHolder edmWebViewHolder) {
        super(1);
        this.holder = edmWebViewHolder;
    }
}
