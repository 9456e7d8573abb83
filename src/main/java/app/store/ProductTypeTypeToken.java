package app.store;

/**
 * Used by ProductRequests.createByType for ProductRevisionResponse.
 */
final class ProductTypeTypeToken extends com.google.gson.reflect.TypeToken<ProductRevisionResponse> {}
