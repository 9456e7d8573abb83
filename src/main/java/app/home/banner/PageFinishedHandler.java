/*
 * One-argument callback handed to the web view as its page-finished handler. It ignores the URL it
 * receives and runs the stored zero-argument callback.
 */
package app.home.banner;

/* compiled from: EDMWebViewHolder.kt */
public final class PageFinishedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 onPageFinished;

    public final void handlePageFinished(String url) {
        // A null URL throws here, and the callback is not run.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "it");
        this.onPageFinished.invoke();
    }

    @Override
    public Object invoke(Object url) {
        handlePageFinished((String) url);
        // Returns Unit, whatever the wrapped callback returned.
        return kotlin.Unit.INSTANCE;
    }

    public PageFinishedHandler(kotlin.jvm.functions.Function0 onPageFinished) {
        super(1);
        this.onPageFinished = onPageFinished;
    }
}
