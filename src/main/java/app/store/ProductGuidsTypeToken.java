/*
 * Captures ProductMaskResponse as the parse target for products fetched by GUID.
 */
package app.store;

final class ProductGuidsTypeToken extends com.google.gson.reflect.TypeToken<ProductMaskResponse> {}
