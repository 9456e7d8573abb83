package app.store;

/**
 * Given to the converter in BackgroundRequests.createParser for BackgroundResponse.
 */
final class BackgroundResponseTypeToken extends y60.a_2<BackgroundResponse> {}
