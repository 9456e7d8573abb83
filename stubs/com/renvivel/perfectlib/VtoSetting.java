// Stand-in for the makeup SDK's try-on setting (com.renvivel.perfectlib, its core not rebuilt): which product (or SKU set) and shade to put on, in which wearing style and where (a finger for a nail).
package com.renvivel.perfectlib;

public final class VtoSetting {
    /** The SKU set the shade belongs to; null for a single product. */
    public final String skuSetGuid;
    public final String productGuid;
    public final String skuGuid;
    public final String wearingStyleGuid;
    /** The earring pattern the setting picks on its own (outside a wearing style); null for none. */
    public final String patternGuid;
    /** Where on the target the shade goes (a NailParameter names the finger); null for the face. */
    public final Parameter parameter;

    private VtoSetting(Builder builder) {
        this.skuSetGuid = builder.skuSetGuid;
        this.productGuid = builder.productGuid;
        this.skuGuid = builder.skuGuid;
        this.wearingStyleGuid = builder.wearingStyleGuid;
        this.patternGuid = builder.patternGuid;
        this.parameter = builder.parameter;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** A builder that starts from the given setting's values. */
    public static Builder builder(VtoSetting setting) {
        Builder builder = new Builder();
        builder.skuSetGuid = setting.skuSetGuid;
        builder.productGuid = setting.productGuid;
        builder.skuGuid = setting.skuGuid;
        builder.wearingStyleGuid = setting.wearingStyleGuid;
        builder.patternGuid = setting.patternGuid;
        builder.parameter = setting.parameter;
        return builder;
    }

    /**
     * The sub item the setting picks for a product of this feature type: its wearing style (the
     * pattern of a makeup product, the palette of an accessory; the SDK reads it by the category).
     */
    public String getSubItemGuid(String featureType) {
        return wearingStyleGuid;
    }

    /** The pattern under a sub-palette that the setting picks; this setting names none (empty). */
    public String getSubSubItemGuid(String featureType) {
        return "";
    }

    public interface Parameter {
    }

    public static final class Builder {
        private String skuSetGuid;
        private String productGuid;
        private String skuGuid;
        private String wearingStyleGuid;
        private String patternGuid;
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
