package app.store;

/**
 * Used by ProductRequests.createByType for ProductRevisionResponse.
 */
final class ProductTypeTypeToken extends y60.a_2<ProductRevisionResponse> {}
