/*
 * Turns a payload path into a SkuListLoader by calling SkuRequests.loadSkuList; getInstance hands
 * out one shared INSTANCE.
 */
package app.store;

import app.download3.ResponseConverter;

public final class SkuListParser implements ResponseConverter {

    public static final SkuListParser INSTANCE = new SkuListParser();

    public static ResponseConverter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object parse(String payloadPath) {
        return SkuRequests.loadSkuList(payloadPath);
    }
}
