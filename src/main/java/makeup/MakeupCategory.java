package makeup;

/**
 * The makeup SDK's makeup categories as its templates name them (a palette's or effect's
 * category text is the constant's name).
 */
public enum MakeupCategory implements app.makeup.effect.Effect {
    LIP_STICK, LIP_LINER, EYE_SHADOW, EYE_LINES, EYE_LASHES, EYE_BROW, EYE_CONTACT, EYE_SIZE, DOUBLE_EYELID,
    EYE_BAG_REMOVAL, RED_EYE_REMOVAL, BLUSH, SKIN_TONER, SKIN_SMOOTHER, FACE_CONTOUR, CONTOUR_FACE, CONTOUR_NOSE,
    FACE_RESHAPE, BLEMISH_REMOVAL, SHINE_REMOVAL, TEETH_WHITENER, HAIR_DYE, WIG, FACE_ART, MUSTACHE, EYE_WEAR,
    HAIR_BAND, NECKLACE, EARRINGS, HAT, WATCH, Nails
}
