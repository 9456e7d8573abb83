/*
 * Provider for the metadata lookup that builds a new template request for the stored guids on each
 * get call, through MetadataRequests.createGetTemplateRequest.
 */
package app.background;

import app.cache.HttpRequest2;
import app.download3.Provider;

import java.util.Collection;

final public class RequestProvider implements Provider {
    public final Collection<String> guids;

    public RequestProvider(Collection<String> guids){
        this.guids = guids;
    }

    public static Provider create(Collection<String> guids) {
        return new RequestProvider(guids);
    }

    @Override
    public HttpRequest2 get() {
        return MetadataRequests.createGetTemplateRequest(this.guids);
    }
}
