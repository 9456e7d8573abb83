// Stand-in for the Privobex media SDK's crash hook (the SDK can't be had): an uncaught exception first clears the
// service's notification, then goes on to the handler that was in place before.
package io.privobex.android.sdk.media;

public final class ServiceExceptionHandler implements Thread.UncaughtExceptionHandler {

    public interface OnClearListener {
        void clear();
    }

    private final OnClearListener listener;
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    public ServiceExceptionHandler(OnClearListener listener) {
        this.listener = listener;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        listener.clear();
        if (previous != null) previous.uncaughtException(thread, error);
    }
}
