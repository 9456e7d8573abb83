package app.home.banner;

import app.intent.UrlCheckUtils;

public final class UrlRouteHandler extends cb0.r_2 implements bb0.l_2 {
    public final EdmWebViewHolder holder;

    /**
     * Checks run in order and the first one that passes wins. The result is false only when the
     * first four fail and the mobile-store or "muat" check passes. Every other URL returns true,
     * even when no listener is called.
     */
    public final Boolean route(String url) {
        cb0.q_2.h(url, "url");
        boolean handled = false;
        if (lb0.q_2.M(url, "articles.example", false, 2, (Object) null)) {
            this.holder.getListener().getOnBannerClick().invoke(url);
            handled = true;
        } else if (lb0.q_2.M(url, "partner-store.example", false, 2, (Object) null)) {
            this.holder.getListener().getOnCardClick().invoke(url);
            handled = true;
        } else if (UrlCheckUtils.isEdmPageUrl(url)) {
            this.holder.getListener().getOnTabClick().invoke(url);
            handled = true;
        } else if (lb0.q_2.M(url, "desktop-store.example", false, 2, (Object) null)) {
            this.holder.getListener().getOnShow().invoke(url);
            handled = true;
        } else if (!lb0.q_2.M(url, "mobile-store.example", false, 2, (Object) null) && !lb0.q_2.M(url, "muat", false, 2, (Object) null)) {
            handled = true;
        }
        return handled;
    }

    @Override
    public Object invoke(Object url) {
        return route((String) url);
    }

    public UrlRouteHandler(EdmWebViewHolder edmWebViewHolder) {
        super(1);
        this.holder = edmWebViewHolder;
    }
}
