package app.store;

/**
 * Given to the converter in SkuRequests.createSkuTreeParser for SkuTreeResponse.
 */
final class SkuTreeTypeToken extends y60.a_2<SkuTreeResponse> {}
