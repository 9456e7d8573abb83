// Stand-in for the makeup SDK's try-on setting (com.renvivel.perfectlib, its core not rebuilt): which product and shade to put on.
package com.renvivel.perfectlib;

public final class VtoSetting {
    public final String productGuid;
    public final String skuGuid;

    private VtoSetting(Builder builder) {
        this.productGuid = builder.productGuid;
        this.skuGuid = builder.skuGuid;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String productGuid;
        private String skuGuid;

        public Builder setProductGuid(String productGuid) {
            this.productGuid = productGuid;
            return this;
        }

        public Builder setSkuGuid(String skuGuid) {
            this.skuGuid = skuGuid;
            return this;
        }

        public VtoSetting build() {
            return new VtoSetting(this);
        }
    }
}
