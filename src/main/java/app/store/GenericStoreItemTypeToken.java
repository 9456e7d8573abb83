/*
 * Captures GenericStoreItemListResponse for the converter from
 * GenericStoreItemRequests.createParser.
 */
package app.store;

final class GenericStoreItemTypeToken extends com.google.gson.reflect.TypeToken<GenericStoreItemListResponse> {}
