package com.renvivel.perfectlib.ymk.template;

/**
 * One layer of a makeup template's look: how its colours are applied (LayerColorSpec) and where
 * (LayerGeometry).
 */
public final class TemplateLayer {
    private TemplateLayer() {
    }

    /** The level a layer's colours are applied at, and the layer's place among the look's colour specs. */
    public static final class LayerColorSpec {
        public final int level;
        public final int order;

        public LayerColorSpec(int level, int order) {
            this.level = level;
            this.order = order;
        }

        public int getLevel() {
            return level;
        }

        public int getOrder() {
            return order;
        }
    }

    /** Where a layer goes: its pattern (name, source and order), its blend level and its order among the look's layers. */
    public static final class LayerGeometry {
        public final String patternName;
        public final String patternSource;
        public final int patternOrder;
        public final int blendLevel;
        public final int layerOrder;

        public LayerGeometry(String patternName, String patternSource, int patternOrder, int blendLevel, int layerOrder) {
            this.patternName = patternName;
            this.patternSource = patternSource;
            this.patternOrder = patternOrder;
            this.blendLevel = blendLevel;
            this.layerOrder = layerOrder;
        }

        public String getPatternName() {
            return patternName;
        }

        public String getPatternSource() {
            return patternSource;
        }

        public int getPatternOrder() {
            return patternOrder;
        }

        public int getBlendLevel() {
            return blendLevel;
        }

        public int getLayerOrder() {
            return layerOrder;
        }
    }
}
