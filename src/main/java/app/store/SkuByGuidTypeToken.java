/*
 * Captures ProductGuidBySkuResponse as the parse target for SKU-to-product lookups.
 */
package app.store;

final class SkuByGuidTypeToken extends com.google.gson.reflect.TypeToken<ProductGuidBySkuResponse> {}
