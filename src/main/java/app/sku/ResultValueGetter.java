package app.sku;

/**
 * Unwraps a Result and rethrows its error as a runtime exception.
 */
public final class ResultValueGetter implements g70.d_2 {
    public static final ResultValueGetter INSTANCE = new ResultValueGetter();

    public ResultValueGetter() {
    }

    public static g70.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object element) {
        return ((Result) element).getOrThrow();
    }
}
