/*
 * Captures ProductMappingResponse as a Gson TypeToken for the response converter that
 * ProductMappingRequests builds.
 */
package productmapping;

import com.google.gson.reflect.TypeToken;

final class ProductMappingResponseConverter extends TypeToken<ProductMappingResponse> {
    public ProductMappingResponseConverter() {
    }
}
