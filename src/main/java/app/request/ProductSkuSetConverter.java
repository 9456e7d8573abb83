package app.request;

import app.store.ProductMaskResponse;

/**
 * Binds ProductMaskResponse (the products with their masks) as the target type for the Gson converter in
 * GuidSkuSetRequests.parser.
 */
final class ProductSkuSetConverter extends com.google.gson.reflect.TypeToken<ProductMaskResponse>
{
    public ProductSkuSetConverter() { }
}
