package com.renvivel.perfectlib;

/**
 * How the SDK takes a product's or look's content: the stored copy first (the server only when
 * none is stored), the stored copy alone, the stored copy and then a newer one from the server in
 * the background, or the server's copy first.
 */
public enum DownloadCacheStrategy {
    CACHE_FIRST,
    CACHE_ONLY,
    CACHE_FIRST_THEN_UPDATE,
    UPDATE_FIRST
}
