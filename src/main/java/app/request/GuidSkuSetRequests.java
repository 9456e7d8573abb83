/*
 * Builds the SKU-set-by-guids request for one ProductChannel and supplies the Gson converter that
 * reads the reply as a ProductMaskResponse. The channel decides which parameter group opens the
 * request, while contentver, type, guids and country follow for every channel.
 * ProductSkuSetSupplier calls buildRequest on each get.
 */
package app.request;

import androidx.annotation.NonNull;

import app.cache.HttpRequest2;
import app.download3.Provider;
import app.download3.ResponseConverter;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import app.common.CountryParams;

import init.SdkConfig;

import java.util.Collection;

import requestutil.TemplateLanguage;


public abstract class GuidSkuSetRequests
{
    @NonNull
    public static Provider createSupplier(@NonNull final Collection<String> guids,
                                          final boolean crossCountryFilter,
                                          @NonNull final ProductChannel channel)
    {
        return ProductSkuSetSupplier.create(channel, guids, crossCountryFilter);
    }

    @NonNull
    public static ResponseConverter parser()
    {
        // Makes a new converter on every call, with ProductSkuSetConverter fixing the target type.
        return new ResponseConverter.GsonResponseConverter(SdkConfig.defaultConfig,
                                                           new ProductSkuSetConverter());
    }

    @NonNull
    public static HttpRequest2 buildRequest(@NonNull final ProductChannel channel,
                                            @NonNull final Collection<String> guids,
                                            final boolean crossCountryFilter)
    {
        final HttpRequest2 request = new HttpRequest2(NetworkManager.Urls.skuSetByGuidsApi());
        // EXCLUSIVE and PREVIEW send the channel's own platform, product, version, versiontype and
        // lang in place of the common parameters; DEFAULT sends only the common parameters.
        switch (channel)
        {
            case EXCLUSIVE:
            case PREVIEW:
                addChannelParams(request, channel);
                break;
            case DEFAULT:
                NetworkManager.addCommonParams(request);
                break;
        }
        request.addParam("contentver", 2.0F);
        request.addParam("type", "SkuSet");
        // An empty guid collection throws IllegalArgumentException here, from CommaJoiner.
        request.addParam("guids", CommaJoiner.join(guids));
        CountryParams.addCountry(request, "country");
        // filterType is sent only when crossCountryFilter is true; otherwise the parameter is left
        // out.
        if (crossCountryFilter)
            request.addParam("filterType", "crossCountry");
        return request;
    }

    public static void addChannelParams(@NonNull final HttpRequest2 request,
                                        @NonNull final ProductChannel channel)
    {
        request.addParam("platform", channel.platform);
        request.addParam("product", channel.product);
        request.addParam("version", channel.version);
        request.addParam("versiontype", channel.versionType);
        // The language is read from TemplateLanguage.current each time a request is built.
        request.addParam("lang", TemplateLanguage.current());
    }

    /**
     * Fixed parameter values for each channel; EXCLUSIVE and PREVIEW differ only in product.
     */
    public enum ProductChannel
    {
        DEFAULT("", "", "", ""),
        EXCLUSIVE("all", "Exclusive", "1.0", "all"),
        PREVIEW("all", "Preview", "1.0", "all");

        @NonNull public final String platform;
        @NonNull public final String product;
        @NonNull public final String version;
        @NonNull public final String versionType;

        ProductChannel(@NonNull final String platform,
                       @NonNull final String product,
                       @NonNull final String version,
                       @NonNull final String versionType)
        {
            this.platform = platform;
            this.product = product;
            this.version = version;
            this.versionType = versionType;
        }
    }
}
