package app.download3;

import io.reactivex.functions.Function;

/**
 * A stateless single instance that maps a Throwable through NetworkTaskManager.unwrapError.
 * Non-Throwable input throws ClassCastException.
 */
public final class ErrorMapper implements Function {

    public static final ErrorMapper INSTANCE = new ErrorMapper();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return NetworkTaskManager.unwrapError((Throwable) input);
    }
}
