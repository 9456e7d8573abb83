package app.task;

import com.google.common.base.Preconditions;

import app.cache.HttpRequest2;
import app.download3.Provider;

/**
 * Holds the supplier of a request task's HTTP request and asks it on each get, so that each run of
 * the task builds its request anew.
 */
public final class ProviderHolder implements Provider {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = Preconditions.checkNotNull(provider);
    }

    @Override
    public HttpRequest2 get() {
        return provider.get();
    }
}
