/*
 * Builds the ids API request and pairs it with StringParser, which reads the reply.
 */
package app.request;

import androidx.annotation.NonNull;

import app.cache.HttpRequest2;
import app.download3.Provider;
import app.download3.ResponseConverter;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import java.util.Collection;


public abstract class IdRequests
{
    @NonNull
    public static Provider idsSupplier(@NonNull final Collection<String> ids)
    {
        return IdsRequestSupplier.create(ids);
    }

    @NonNull
    public static ResponseConverter responseParser() { return StringParser.getInstance(); }

    @NonNull
    public static HttpRequest2 buildIdsRequest(@NonNull final Collection<String> ids)
    {
        final HttpRequest2 request = new HttpRequest2(NetworkManager.Urls.idsApi());
        // The only parameter is the comma-joined ids, with no common or country parameters; an
        // empty collection throws IllegalArgumentException.
        request.addParam("ids", CommaJoiner.join(ids));
        return request;
    }
}
