/*
 * Captures the BackgroundResponse type for the Gson converter built in BackgroundRequests.
 */
package app.store;

final class BackgroundResponseTypeToken extends com.google.gson.reflect.TypeToken<BackgroundResponse> {}
