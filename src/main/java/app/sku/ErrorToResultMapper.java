package app.sku;

/**
 * Turns a Throwable into an error Result. The cast selects Result's Throwable constructor.
 */
public final class ErrorToResultMapper implements g70.d_2 {
    public static final ErrorToResultMapper INSTANCE = new ErrorToResultMapper();

    public ErrorToResultMapper() {
    }

    public static g70.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object element) {
        return new Result((Throwable) element);
    }
}
