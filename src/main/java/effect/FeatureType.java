package effect;

/**
 * The feature types the makeup SDK's server gives its SKUs (a SKU's "type", stored in the Sku
 * table's featureType column): the constant's name is the server's value in upper case.
 */
public enum FeatureType {
    LIPSTICK, LIPLINER, EYE_SHADOW, EYELINER, EYELASHES, EYEBROWS, BLUSH, SKIN_TONE, FACE_CONTOURING,
    EYE_CONTACT, DOUBLE_EYELID, HAIR_DYE, WIG, FACE_ART, EYEWEAR, HAIRBAND, NECKLACE, EARRINGS, HAT,
    WATCH, RING, BRACELET, NAIL, BACKGROUND, UNDEFINED
}
