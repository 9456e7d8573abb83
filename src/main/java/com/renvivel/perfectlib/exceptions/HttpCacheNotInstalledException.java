package com.renvivel.perfectlib.exceptions;

/** The host app started the SDK without installing android.net.http.HttpResponseCache. */
public class HttpCacheNotInstalledException extends RuntimeException {
    public HttpCacheNotInstalledException(String message) {
        super(message);
    }
}
