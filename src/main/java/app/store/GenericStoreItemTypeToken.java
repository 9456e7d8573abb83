package app.store;

/**
 * Given to the converter in GenericStoreItemRequests.createParser for this response.
 */
final class GenericStoreItemTypeToken extends y60.a_2<GenericStoreItemListResponse> {}
