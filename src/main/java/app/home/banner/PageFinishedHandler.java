package app.home.banner;

/* compiled from: EDMWebViewHolder.kt */
public final class PageFinishedHandler extends cb0.r_2 implements bb0.l_2 {
    public final bb0.a_2 onPageFinished;

    /**
     * Ignores which URL finished and always calls the no-argument callback.
     */
    public final void handlePageFinished(String url) {
        cb0.q_2.h(url, "it");
        this.onPageFinished.invoke();
    }

    @Override
    public Object invoke(Object url) {
        handlePageFinished((String) url);
        return oa0.v_2.a;
    }

    public PageFinishedHandler(bb0.a_2 onPageFinished) {
        super(1);
        this.onPageFinished = onPageFinished;
    }
}
