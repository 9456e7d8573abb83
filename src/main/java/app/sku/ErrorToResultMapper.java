/*
 * Wraps a Throwable in a failed Result; applyPipeline passes the shared instance to onErrorReturn,
 * so an upstream error arrives as a Result item.
 */
package app.sku;

public final class ErrorToResultMapper implements io.reactivex.functions.Function {
    public static final ErrorToResultMapper INSTANCE = new ErrorToResultMapper();

    public ErrorToResultMapper() {
    }

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object element) {
        return new Result((Throwable) element);
    }
}
