package app.request;

import skuset.ProductSkuSetResponse;

/**
 * Binds ProductSkuSetResponse as the target type for the Gson converter in
 * GuidSkuSetRequests.parser.
 */
final class ProductSkuSetConverter extends y60.a_2<ProductSkuSetResponse>
{
    public ProductSkuSetConverter() { }
}
