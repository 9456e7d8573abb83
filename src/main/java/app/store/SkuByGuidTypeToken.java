package app.store;

/**
 * Given to the converter in SkuByGuidRequests.create for this response.
 */
final class SkuByGuidTypeToken extends y60.a_2<ProductGuidBySkuResponse> {}
