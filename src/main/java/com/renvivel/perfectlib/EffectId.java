package com.renvivel.perfectlib;

import app.makeup.effect.MakeupStyleCatalog;
import com.renvivel.perfectlib.fennero.camera.NailSettings;

import java.util.Collections;
import java.util.List;

/**
 * One effect as it stands on a try-on target: its kind, the product, shade, palette and pattern it
 * came from, its intensities and colours, and for a nail the finger and its finish. Appliers hand
 * these out (getEffectIds) and take them back (applyEffectIds). A GUID the target doesn't know is
 * kept as "N/A" (toIdValue); a shade of a SKU set names the set (skuSetGuid), else "N/A".
 */
public final class EffectId {
    public final PerfectEffect effect;
    public final String productGuid;
    public final String skuGuid;
    public final String paletteGuid;
    public final String patternGuid;
    public final String wearingStyleGuid;
    public final NailPosition nailPosition;
    public final NailSettings payload;
    public final List<Integer> intensities;
    public final List<MakeupStyleCatalog.HairDyeColor> colors;
    public final String skuSetGuid;
    /** Where on the target the shade goes, as the setting named it (an EarringParameter for earrings); null for none. */
    public final VtoSetting.Parameter parameter;
    public final EffectConfig effectConfig;

    private EffectId(Builder builder) {
        effect = builder.effect;
        productGuid = builder.productGuid;
        skuGuid = builder.skuGuid;
        paletteGuid = builder.paletteGuid;
        patternGuid = builder.patternGuid;
        wearingStyleGuid = builder.wearingStyleGuid;
        nailPosition = builder.nailPosition;
        payload = builder.payload;
        intensities = builder.intensities;
        colors = builder.colors;
        skuSetGuid = builder.skuSetGuid;
        parameter = builder.parameter;
        effectConfig = builder.effectConfig;
    }

    public static Builder builder(PerfectEffect effect) {
        return new Builder(effect);
    }

    /** A builder that starts from the given id's values. */
    public static Builder builder(EffectId id) {
        Builder builder = new Builder(id.effect);
        builder.productGuid = id.productGuid;
        builder.skuGuid = id.skuGuid;
        builder.paletteGuid = id.paletteGuid;
        builder.patternGuid = id.patternGuid;
        builder.wearingStyleGuid = id.wearingStyleGuid;
        builder.nailPosition = id.nailPosition;
        builder.payload = id.payload;
        builder.intensities = id.intensities;
        builder.colors = id.colors;
        builder.skuSetGuid = id.skuSetGuid;
        builder.parameter = id.parameter;
        builder.effectConfig = id.effectConfig;
        return builder;
    }

    /** A GUID as an id keeps it: "N/A" for none. */
    public static String toIdValue(String guid) {
        return guid == null || guid.isEmpty() ? "N/A" : guid;
    }

    /** A GUID an id keeps as the caller reads it: empty for "N/A". */
    public static String fromIdValue(String guid) {
        return guid == null || "N/A".equals(guid) ? "" : guid;
    }

    public String getPatternGuid() {
        return patternGuid;
    }

    public String getWearingStyleGuid() {
        return wearingStyleGuid;
    }

    @Override
    public String toString() {
        return "EffectId{effect=" + effect + ", productGuid=" + productGuid + ", skuGuid=" + skuGuid
                + ", paletteGuid=" + paletteGuid + ", patternGuid=" + patternGuid + ", wearingStyleGuid=" + wearingStyleGuid
                + ", nailPosition=" + nailPosition + ", intensities=" + intensities + "}";
    }

    public static final class Builder {
        private final PerfectEffect effect;
        private String productGuid = "";
        private String skuGuid = "";
        private String paletteGuid = "";
        private String patternGuid = "";
        private String wearingStyleGuid = "";
        private NailPosition nailPosition;
        private NailSettings payload;
        private List<Integer> intensities = Collections.emptyList();
        private List<MakeupStyleCatalog.HairDyeColor> colors;
        private String skuSetGuid = "N/A";
        private VtoSetting.Parameter parameter;
        private EffectConfig effectConfig = EffectConfig.DEFAULT;

        private Builder(PerfectEffect effect) {
            this.effect = effect;
        }

        public Builder setProductGuid(String productGuid) {
            this.productGuid = productGuid;
            return this;
        }

        public Builder setSkuGuid(String skuGuid) {
            this.skuGuid = skuGuid;
            return this;
        }

        public Builder setPaletteGuid(String paletteGuid) {
            this.paletteGuid = paletteGuid;
            return this;
        }

        public Builder setPatternGuid(String patternGuid) {
            this.patternGuid = patternGuid;
            return this;
        }

        public Builder setWearingStyleGuid(String wearingStyleGuid) {
            this.wearingStyleGuid = wearingStyleGuid;
            return this;
        }

        public Builder setNailPosition(NailPosition nailPosition) {
            this.nailPosition = nailPosition;
            return this;
        }

        public Builder setPayload(NailSettings payload) {
            this.payload = payload;
            return this;
        }

        public Builder setIntensities(List<Integer> intensities) {
            this.intensities = intensities;
            return this;
        }

        public Builder setColors(List<MakeupStyleCatalog.HairDyeColor> colors) {
            this.colors = colors;
            return this;
        }

        public Builder setSkuSetGuid(String skuSetGuid) {
            this.skuSetGuid = skuSetGuid;
            return this;
        }

        public Builder setParameter(VtoSetting.Parameter parameter) {
            this.parameter = parameter;
            return this;
        }

        public Builder setEffectConfig(EffectConfig effectConfig) {
            this.effectConfig = effectConfig;
            return this;
        }

        public EffectId build() {
            return new EffectId(this);
        }
    }
}
