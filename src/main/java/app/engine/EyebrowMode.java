package app.engine;

/** The makeup engine's eyebrow modes: the face's own brows kept, or drawn over by the art design. */
public enum EyebrowMode {
    EYEBROW_ORIGINAL_MODE, EYEBROW_ART_DESIGN_MODE;

    /** The mode's number on the native engine's side. */
    public int getValue() {
        return ordinal();
    }
}
