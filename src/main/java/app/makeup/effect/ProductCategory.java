package app.makeup.effect;

import effect.FeatureType;

/**
 * The kinds of product the makeup SDK puts on, each with the feature type its SKUs carry on the
 * server (UNDEFINED for the face reshape controls, which no SKU sells). Accessories are worn over
 * the face: their shades are patterns of the accessory rather than colours of a palette.
 */
public enum ProductCategory {
    LIP_STICK(FeatureType.LIPSTICK, false),
    LIP_LINER(FeatureType.LIPLINER, false),
    EYE_SHADOW(FeatureType.EYE_SHADOW, false),
    EYE_LINES(FeatureType.EYELINER, false),
    EYE_LASHES(FeatureType.EYELASHES, false),
    EYE_BROW(FeatureType.EYEBROWS, false),
    BLUSH(FeatureType.BLUSH, false),
    SKIN_TONER(FeatureType.SKIN_TONE, false),
    SKIN_SMOOTHER(FeatureType.UNDEFINED, false),
    FACE_CONTOUR(FeatureType.FACE_CONTOURING, false),
    EYE_CONTACT(FeatureType.EYE_CONTACT, false),
    DOUBLE_EYELID(FeatureType.DOUBLE_EYELID, false),
    HAIR_DYE(FeatureType.HAIR_DYE, false),
    WIG(FeatureType.WIG, false),
    FACE_ART(FeatureType.FACE_ART, false),
    FACE_ART_LAYER_2(FeatureType.UNDEFINED, false),
    EYE_WEAR(FeatureType.EYEWEAR, true),
    REAL_3D_EYEWEAR(FeatureType.EYEWEAR, true),
    CUBE_EYEWEAR(FeatureType.EYEWEAR, true),
    HAIR_BAND(FeatureType.HAIRBAND, true),
    NECKLACE(FeatureType.NECKLACE, true),
    EARRINGS(FeatureType.EARRINGS, true),
    HAT(FeatureType.HAT, true),
    WATCH(FeatureType.WATCH, true),
    RING(FeatureType.RING, true),
    BRACELET(FeatureType.BRACELET, true),
    NAIL(FeatureType.NAIL, false),
    BACKGROUND(FeatureType.BACKGROUND, false),
    EYE_SIZE, EYE_SIZE_LEFT, EYE_SIZE_RIGHT, EYE_WIDTH, EYE_HEIGHT, EYE_DISTANCE, EYE_SLANT,
    FACE_RESHAPE, FACE_RESHAPE_LEFT, FACE_RESHAPE_RIGHT, FACE_WIDTH, FACE_CHEEKBONE, FACE_JAW,
    CHIN_RESHAPE, CHIN_RESHAPE_LEFT, CHIN_RESHAPE_RIGHT, CHIN_LENGTH,
    NOSE_SIZE, NOSE_WIDTH, NOSE_LENGTH, NOSE_BRIDGE, NOSE_TIP, NOSE_WING,
    LIP_SIZE, LIP_WIDTH, LIP_HEIGHT, LIP_HEIGHT_UPPER, LIP_HEIGHT_LOWER, LIP_PEAK,
    UNDEFINED;

    private final FeatureType featureType;
    private final boolean accessory;

    ProductCategory() {
        this(FeatureType.UNDEFINED, false);
    }

    ProductCategory(FeatureType featureType, boolean accessory) {
        this.featureType = featureType;
        this.accessory = accessory;
    }

    public FeatureType getFeatureType() {
        return featureType;
    }

    public boolean isAccessory() {
        return accessory;
    }

    /** The highest makeup version the SDK reads for a product type: the version it asks its server for. */
    public static float maxMakeupVersion(String type) {
        return Float.parseFloat(MakeupVersions.forType(type));
    }

    /** The category of a SKU's feature type as the server writes it ("lipstick", "eye_shadow" …); UNDEFINED for any other. */
    public static ProductCategory valueOfSkuFeatureType(String featureType) {
        for (ProductCategory category : values()) {
            if (category.featureType != FeatureType.UNDEFINED && category.featureType.name().equalsIgnoreCase(featureType)) {
                return category;
            }
        }
        return UNDEFINED;
    }
}
