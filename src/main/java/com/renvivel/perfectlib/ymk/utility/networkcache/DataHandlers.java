package com.renvivel.perfectlib.ymk.utility.networkcache;

import app.cache.CacheStrategies;
import requests.ResponseTransformer;

/**
 * What the SDK's network cache does with an answer as it passes (the requests' cache policy,
 * CacheStrategies): hand it on as it came, or store it first through the request's store and hand
 * on what the store gives back.
 */
public final class DataHandlers {
    private static final CacheStrategies.CacheFunction DEFAULT = new CacheStrategies.AbstractCacheFunction() {
        @Override
        public Object apply(Object response) {
            return response;
        }

        @Override
        public String toString() {
            return "[DefaultHandler]";
        }
    };

    private DataHandlers() {
    }

    /** Hands the answer on as it came. */
    public static CacheStrategies.CacheFunction defaultHandler() {
        return DEFAULT;
    }

    /** Stores the answer through its store (a look list, a product mapping) and hands on what the store gives back. */
    public static class StoreHandler extends CacheStrategies.AbstractCacheFunction {
        public final ResponseTransformer store;

        public StoreHandler(ResponseTransformer store) {
            this.store = store;
        }

        @Override
        public Object apply(Object response) {
            return store.transform(response);
        }

        @Override
        public String toString() {
            return "[StoreHandler, store:" + store.getClass().getSimpleName() + "]";
        }
    }

    /** A StoreHandler whose store is a response handler that keeps the answer in a cached preference. */
    public static class ResponseStoreHandler extends StoreHandler {
        public ResponseStoreHandler(ResponseTransformer handler) {
            super(handler);
        }
    }

    /** No stored answer to serve in place of the server's. */
    public static final class CacheMissingException extends Exception {
        public CacheMissingException() {
            super("no cached response");
        }
    }
}
