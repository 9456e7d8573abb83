package effects;

/** The blush textures the makeup engine draws. */
public enum BlushType {
    VN_BLUSH_MATTE, VN_BLUSH_SHIMMER, VN_BLUSH_SATIN
}
