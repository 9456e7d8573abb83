package skusetapi;

import skuset.SkuSetResponse;

/** The makeup SDK's SKU set records as its cache keeps them (the cache-first-then-update table's JSON). */
public final class SkuSetApi {
    private SkuSetApi() {
    }

    /** A SKU set as the server gave it: its guid and its whole info, which PanelDataCenter writes into the SKU set tables. */
    public static final class SkuSetRecord {
        public final String guid;
        public final SkuSetResponse.SkuSetInfo payload;

        public SkuSetRecord(String guid, SkuSetResponse.SkuSetInfo payload) {
            this.guid = guid;
            this.payload = payload;
        }
    }
}
