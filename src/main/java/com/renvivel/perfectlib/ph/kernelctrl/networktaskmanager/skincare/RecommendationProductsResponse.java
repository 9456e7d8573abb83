/*
 * Response model for the recommended-products call: each entry keeps its raw payload JSON and
 * parses it lazily, on first use, into PayloadData. The parsed object and the derived id list are
 * cached per entry, so later reads reuse them instead of parsing again.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import java.util.Collections;
import java.util.List;

import app.cache.CollectionUtils;
import init.SdkConfig;
import json.JsonMapper;

public final class RecommendationProductsResponse extends SdkConfig {

    /**
     * Starts as an empty list, so reading it where the response has set no value yields no entries
     * rather than null.
     */
    @SuppressWarnings("unused")
    public final List<ProductPayloadEntry> productIds = Collections.emptyList();

    public static final class ProductPayloadEntry {

        @SuppressWarnings("unused")
        public final String productId;

        @SuppressWarnings("unused")
        public final com.google.gson.JsonElement payload;

        @SuppressWarnings("unused")
        public final long lastModified;

        // ===== cache ===== //

        private PayloadData parsedPayload;

        /**
         * Filled once by getReferencedProductIds and then returned as is.
         */
        private List<String> referencedProductIds;

        /**
         * Defaults mark an entry with no data: empty id, JSON null payload and a last-modified
         * value of -1.
         */
        public ProductPayloadEntry() {
            productId = "";
            payload = com.google.gson.JsonNull.INSTANCE;
            lastModified = -1L;
        }

        public String getImageUrl() {
            parsePayload();
            return parsedPayload.imageUrl;
        }

        /**
         * Parses the payload if needed, then turns each referenced product's numeric id into a
         * decimal string, so a productId of 42 becomes "42"; the result is immutable and cached.
         */
        public synchronized List getReferencedProductIds() {
            parsePayload();

            if (referencedProductIds == null) {

                final com.google.common.collect.ImmutableList.Builder builder = com.google.common.collect.ImmutableList.builder();
                for (final PayloadData.ReferencedProduct item
                        : (List<PayloadData.ReferencedProduct>) CollectionUtils.nullToEmptyList(parsedPayload.referencedProducts)) {
                    builder.add(Long.toString(item.productId));
                }

                referencedProductIds = builder.build();
            }

            return referencedProductIds;
        }

        /**
         * Lazily maps the payload once; later calls find parsedPayload set and do nothing.
         */
        public final synchronized void parsePayload() {
            if (parsedPayload == null) {
                parsedPayload = (PayloadData) JsonMapper.mapper.fromJson(payload, PayloadData.class);
                // When mapping yields null, an empty PayloadData is stored instead, so callers can
                // read its fields without a null check.
                if (parsedPayload == null) {
                    parsedPayload = new PayloadData();
                }
            }
        }

        public static final class PayloadData {

            @SuppressWarnings("unused")
            final String imageUrl;

            @SuppressWarnings("unused")
            final List<ReferencedProduct> referencedProducts;

            /**
             * Defaults give an empty image URL and no referenced products.
             */
            public PayloadData() {
                imageUrl = "";
                referencedProducts = Collections.emptyList();
            }

            public static final class ReferencedProduct {

                @SuppressWarnings("unused")
                final long productId;

                public ReferencedProduct() {
                    productId = -1L;
                }
            }
        }
    }
}
