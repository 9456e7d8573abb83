/*
 * Builds the guids API request and parses its reply into a ParsedResource. GuidsRequestSupplier
 * calls buildGuidsRequest on each get, and ResourceParser calls parseResource for each reply.
 */
package app.request;

import androidx.annotation.NonNull;

import app.cache.ExceptionUtils;
import app.cache.HttpRequest2;
import app.download3.Provider;
import app.download3.ResponseConverter;

import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.common.CountryParams;

import java.util.Collection;

import resource.ParsedResource;


public abstract class GuidRequests
{
    @NonNull
    public static Provider guidsSupplier(@NonNull final Collection<String> guids)
    {
        return GuidsRequestSupplier.create(guids);
    }

    @NonNull
    public static ResponseConverter resourceParser() { return ResourceParser.getInstance(); }

    @NonNull
    public static ParsedResource parseResource(@NonNull final String response)
    {
        try
        {
            return new ParsedResource(response);
        }
        catch (final Throwable e)
        {
            // Any failure of the ParsedResource constructor, checked or unchecked, leaves as a
            // RuntimeException.
            throw ExceptionUtils.asRuntimeException(e);
        }
    }

    @NonNull
    public static HttpRequest2 buildGuidsRequest(@NonNull final Collection<String> guids)
    {
        final HttpRequest2 request = new HttpRequest2(NetworkManager.Urls.guidsApi());
        NetworkManager.addCommonParams(request);
        // CommaJoiner throws on an empty collection, so an empty guid list fails when the request
        // is built, not when its supplier is made.
        request.addParam("guids", CommaJoiner.join(guids));
        request.addParam("contentver", String.valueOf(TemplateUtil.CONTENT_VERSION));
        request.addParam("zipJSON", String.valueOf(true));
        CountryParams.addCountry(request, "country");
        return request;
    }
}
