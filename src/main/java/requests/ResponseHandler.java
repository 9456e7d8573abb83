package requests;

import com.google.gson.Gson;
import prefs.CachedPreference;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Converts responses and stores them in a cached preference.
 */
public abstract class ResponseHandler implements ResponseTransformer {
    public final Gson converter;

    public final Type responseType;

    public final CachedPreference callback;

    /**
     * The target Type is read from the token once, at construction.
     */
    public ResponseHandler(Gson converter, TypeToken token, CachedPreference callback) {
        this.converter = converter;
        this.callback = callback;
        this.responseType = token.getType();
    }


    public CachedPreference getCallback() {
        return callback;
    }

    /**
     * Converts the response and stores it in the callback.
     *
     * @param response response
     */
    public void deliverResponse(Object response) {
        // Conversion runs synchronously on the caller's thread before the result is stored.
        // transform is left to subclasses.
        callback.setValue(converter.toJson(response));
    }
}
