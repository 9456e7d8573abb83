// Stand-in for the makeup SDK's try-on setting (com.renvivel.perfectlib, its core not rebuilt): which product and shade to put on, in which wearing style and where (a finger for a nail).
package com.renvivel.perfectlib;

public final class VtoSetting {
    public final String productGuid;
    public final String skuGuid;
    public final String wearingStyleGuid;
    /** Where on the target the shade goes (a NailParameter names the finger); null for the face. */
    public final Parameter parameter;

    private VtoSetting(Builder builder) {
        this.productGuid = builder.productGuid;
        this.skuGuid = builder.skuGuid;
        this.wearingStyleGuid = builder.wearingStyleGuid;
        this.parameter = builder.parameter;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A builder that starts from the given setting's values. */
    public static Builder builder(VtoSetting setting) {
        Builder builder = new Builder();
        builder.productGuid = setting.productGuid;
        builder.skuGuid = setting.skuGuid;
        builder.wearingStyleGuid = setting.wearingStyleGuid;
        builder.parameter = setting.parameter;
        return builder;
    }

    public interface Parameter {
    }

    public static final class Builder {
        private String productGuid;
        private String skuGuid;
        private String wearingStyleGuid;
        private Parameter parameter;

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
