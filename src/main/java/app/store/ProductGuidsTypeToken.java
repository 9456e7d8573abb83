package app.store;

/**
 * Used by ProductRequests.createByGuids for ProductMaskResponse.
 */
final class ProductGuidsTypeToken extends y60.a_2<ProductMaskResponse> {}
