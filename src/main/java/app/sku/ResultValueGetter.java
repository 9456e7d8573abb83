/*
 * Unwraps each Result in SkuManager.applyPipeline. A successful Result yields its value; a failed
 * one rethrows its error, which turns the stream into an error.
 */
package app.sku;

public final class ResultValueGetter implements io.reactivex.functions.Function {
    public static final ResultValueGetter INSTANCE = new ResultValueGetter();

    public ResultValueGetter() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object element) {
        return ((Result) element).getOrThrow();
    }
}
