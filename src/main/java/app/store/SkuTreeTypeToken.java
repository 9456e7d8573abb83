/*
 * Captures SkuTreeResponse for the converter from SkuRequests.createSkuTreeParser.
 */
package app.store;

final class SkuTreeTypeToken extends com.google.gson.reflect.TypeToken<SkuTreeResponse> {}
