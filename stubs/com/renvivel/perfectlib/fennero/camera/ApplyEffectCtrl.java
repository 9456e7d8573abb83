// Stand-in for the makeup SDK's effect controller (com.renvivel.perfectlib.fennero.camera; it sets the native makeup engine's parameters for each effect, not rebuilt): it keeps which effects are on, by product category, in a MakeupStateStore, keeps the values a photo effect is configured with, and draws nothing.
package com.renvivel.perfectlib.fennero.camera;

import makeup.SubType;

import app.makeup.effect.MakeupStyleCatalog;
import app.makeup.effect.ProductCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import occluder.OccluderModel;

public class ApplyEffectCtrl {
    /** The 3D eyewear categories. */
    public static final Set<ProductCategory> real3dEyewearModes = Collections.unmodifiableSet(EnumSet.of(ProductCategory.EYE_WEAR));

    public final ApplyParams params;
    public final MakeupStateStore state = new MakeupStateStore();

    public ApplyEffectCtrl(ApplyParams params) {
        this.params = params;
    }

    /** A configuration for the category's effect, taken from what is on now. */
    public ConfigurationBuilder buildEffect(ProductCategory category, boolean live) {
        return new ConfigurationBuilder(this, category);
    }

    /** The categories the photo engine renders, each with an effect of its own. */
    public static final List<ProductCategory> PHOTO_CATEGORIES = photoCategories();

    private static List<ProductCategory> photoCategories() {
        List<ProductCategory> categories = new ArrayList<>(EnumSet.allOf(ProductCategory.class));
        categories.remove(ProductCategory.UNDEFINED);
        return Collections.unmodifiableList(categories);
    }

    /** The effect that takes the category's look off. */
    public Effect clearEffect(ProductCategory category) {
        return new Effect(category);
    }

    /** A configuration for a whole look: the engine maps each layer's setting to its payload and each layer to its product. */
    public ConfigurationBuilder buildLook(MakeupStyleCatalog.MakeupLook look, com.google.common.base.Function settingPayload, com.google.common.base.Function layerProduct) {
        return new ConfigurationBuilder(this, ProductCategory.UNDEFINED);
    }

    /** The values of the first collection and the entry's, then the extras, as one list. */
    public static List combine(Collection values, Map.Entry entry, Collection extras) {
        List combined = new ArrayList(values);
        if (entry != null) combined.add(entry.getValue());
        if (extras != null) combined.addAll(extras);
        return combined;
    }

    /** The product a look's layer comes from: its product, its item, the sub-palette it takes and the item's sub type. */
    public static final class LayerProduct {
        public final String productGuid;
        public final String itemGuid;
        public final String subPaletteGuid;
        public final SubType subType;

        public LayerProduct(String productGuid, String itemGuid, String subPaletteGuid, SubType subType) {
            this.productGuid = productGuid;
            this.itemGuid = itemGuid;
            this.subPaletteGuid = subPaletteGuid;
            this.subType = subType;
        }
    }

    /** Which kinds of model the engine loads and runs. */
    public static final class ApplyParams {
        public boolean faceTracking;
        public boolean makeup3d;
        public boolean faceMesh;
        public boolean trackingOnly;
        public boolean eyewear;
        public boolean occluder;
        public boolean earrings;
        public boolean hairDye;
        public boolean background;
        public OccluderModel eyewearOccluderModel;
        public OccluderModel occluderModel;

        /** Turns on the models that the effects the SDK's settings allow need. */
        public void setEffectParams(com.renvivel.perfectlib.fennero.camera.ApplyParams allowed) {
            faceTracking = allowed.makeupEnabled || allowed.funStickerEnabled || allowed.reshapeEnabled;
            eyewear = allowed.eyewearEnabled || allowed.eyewear3dEnabled;
            occluder = allowed.eyewear3dEnabled;
            earrings = allowed.earringsEnabled;
            hairDye = allowed.hairColorEnabled;
            background = allowed.backgroundEnabled;
        }
    }

    /** One effect of a product category to put on. */
    public static class Effect {
        public final ProductCategory category;

        public Effect(ProductCategory category) {
            this.category = category;
        }

        public boolean isValid() {
            return category != ProductCategory.UNDEFINED;
        }
    }

    /** Effects put on together. */
    public static final class CompositeEffect extends Effect {
        public final List<Effect> effects;

        public CompositeEffect(Collection<? extends Effect> effects) {
            super(ProductCategory.UNDEFINED);
            this.effects = new ArrayList<>(effects);
        }
    }

    /** A category's effect configuration, put on with apply. */
    public static final class ConfigurationBuilder {
        public final ApplyEffectCtrl ctrl;
        public final ProductCategory category;

        ConfigurationBuilder(ApplyEffectCtrl ctrl, ProductCategory category) {
            this.ctrl = ctrl;
            this.category = category;
        }

        public static boolean isValid(ConfigurationBuilder builder) {
            return builder != null && builder.category != ProductCategory.UNDEFINED;
        }

        public void apply() {
            ctrl.state.addFeature(category);
        }

        /** The values a photo effect of the category is configured with; the engine (not rebuilt) would draw it from them. */
        public String mode;
        public String productGuid;
        public String skuGuid;
        public String paletteGuid;
        public String patternGuid;
        public Collection colors;
        public int strength;
        public final List<Object> payloads = new ArrayList<>();

        public ConfigurationBuilder setMode(String mode) {
            this.mode = mode;
            return this;
        }

        public ConfigurationBuilder setProductGuid(String productGuid) {
            this.productGuid = productGuid;
            return this;
        }

        public ConfigurationBuilder setSkuGuid(String skuGuid) {
            this.skuGuid = skuGuid;
            return this;
        }

        public ConfigurationBuilder setPaletteGuid(String paletteGuid) {
            this.paletteGuid = paletteGuid;
            return this;
        }

        public ConfigurationBuilder setPatternGuid(String patternGuid) {
            this.patternGuid = patternGuid;
            return this;
        }

        public ConfigurationBuilder setColors(Collection colors) {
            this.colors = colors;
            return this;
        }

        public ConfigurationBuilder setStrength(int strength) {
            this.strength = strength;
            return this;
        }

        /** The effect's payload (its settings object, or an intensity for a beauty or reshape effect). */
        public ConfigurationBuilder setPayload(Object payload) {
            return setPayload(0, payload);
        }

        public ConfigurationBuilder setPayload(int index, Object payload) {
            while (payloads.size() <= index) payloads.add(null);
            payloads.set(index, payload);
            return this;
        }

        public Object getPayload(int index) {
            return index < payloads.size() ? payloads.get(index) : null;
        }

        public Effect build() {
            return new Effect(category);
        }
    }
}
