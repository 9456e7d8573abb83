/*
 * Deferred callable for buildNetworkSingleWithResponseWrapper. It holds a factory and a builder
 * until Single.defer subscribes.
 */
package requests;

import app.download3.RequestTask;

import java.util.concurrent.Callable;

public final class ResponseWrapperCallable implements Callable {
    public final RequestFactories.RequestFactory factory;
    public final RequestTask.Builder request;

    public ResponseWrapperCallable(RequestFactories.RequestFactory factory, RequestTask.Builder request) {
        this.factory = factory;
        this.request = request;
    }

    public static Callable of(RequestFactories.RequestFactory factory, RequestTask.Builder request) {
        return new ResponseWrapperCallable(factory, request);
    }

    @Override
    public Object call() {
        // Runs on each subscription. It delegates to deferNetworkSingleWithResponseWrapper, which
        // sets the priority and starts the builder through startRx.
        return RequestFactories.RequestFactory.deferNetworkSingleWithResponseWrapper(factory, request);
    }
}
