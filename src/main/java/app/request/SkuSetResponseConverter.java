package app.request;

import skuset.SkuSetResponse;

/**
 * Binds SkuSetResponse as the target type for the Gson converter in skuSetParser.
 */
final class SkuSetResponseConverter extends y60.a_2<SkuSetResponse>
{
    public SkuSetResponseConverter() { }
}
