package io.privobex.android.sdk.messaging;

import java.util.Locale;

/**
 * Encapsulates the exception carrying the HTTP status code returned by the server.
 */

public class ServerException extends Exception {

    /**
     * The code stays 0 when built with the no-argument constructor.
     */
    private int mStatusCode;

    public ServerException() {
        super();
    }

    public ServerException(int statusCode) {
        // The English locale fixes the number format, giving text such as "HTTP status code: 404".
        super(String.format(Locale.ENGLISH, "HTTP status code: %d", statusCode));
        mStatusCode = statusCode;
    }
}
