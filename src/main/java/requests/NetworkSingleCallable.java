/*
 * Holds a factory and a request builder, so that Single.defer in buildNetworkSingle starts the
 * network request only when something subscribes.
 */
package requests;

import app.download3.RequestTask;

import java.util.concurrent.Callable;

public final class NetworkSingleCallable implements Callable {
    public final RequestFactories.RequestFactory factory;
    public final RequestTask.Builder request;

    public NetworkSingleCallable(RequestFactories.RequestFactory factory, RequestTask.Builder request) {
        this.factory = factory;
        this.request = request;
    }

    public static Callable of(RequestFactories.RequestFactory factory, RequestTask.Builder request) {
        return new NetworkSingleCallable(factory, request);
    }

    @Override
    public Object call() {
        // Runs again on each subscription. It applies the factory priority to the builder and
        // starts it through start.
        return RequestFactories.RequestFactory.deferNetworkSingle(factory, request);
    }
}
