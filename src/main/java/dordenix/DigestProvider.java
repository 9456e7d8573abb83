/*
 * Holds a digest so the request can be built when needed; each get() call builds a fresh DordeNix
 * request from it.
 */
package dordenix;

import app.cache.HttpRequest2;
import app.download3.Provider;

public final class DigestProvider implements Provider
{
    public final String digest;

    public DigestProvider(String digest)
    {
        this.digest = digest;
    }

    public static Provider create(String digest)
    {
        return new DigestProvider(digest);
    }

    @Override
    public HttpRequest2 get()
    {
        return DordeNixRequests.buildDordeNixRequest(digest);
    }
}
