/*
 * Adapts a CustomRequestFactory to Provider. Each get call builds a new HttpRequest2 from the
 * factory's endpoint alone and adds no parameters.
 */
package requests;

import app.cache.HttpRequest2;
import app.download3.Provider;

public final class CustomRequestProvider implements Provider {
    public final RequestFactories.CustomRequestFactory factory;

    public CustomRequestProvider(RequestFactories.CustomRequestFactory factory) {
        this.factory = factory;
    }

    public static Provider create(RequestFactories.CustomRequestFactory factory) {
        return new CustomRequestProvider(factory);
    }

    @Override
    public HttpRequest2 get() {
        return RequestFactories.CustomRequestFactory.createRequest(factory);
    }
}
