package app.download3;

import g70.d_2;

/**
 * A stateless single instance that maps a Throwable through NetworkTaskManager.toRxError.
 * Non-Throwable input throws ClassCastException.
 */
public final class ErrorMapper implements d_2 {

    public static final ErrorMapper INSTANCE = new ErrorMapper();

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return NetworkTaskManager.toRxError((Throwable) input);
    }
}
