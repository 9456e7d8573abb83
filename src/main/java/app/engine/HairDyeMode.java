package app.engine;

/** The makeup engine's hair dye modes: a generic dye or a salon colour. */
public enum HairDyeMode {
    HAIR_DYE_GENERIC_MODE, HAIR_DYE_SALON_MODE
}
