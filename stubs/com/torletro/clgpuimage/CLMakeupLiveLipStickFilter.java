// Stand-in for the makeup SDK's GPU lipstick filter (com.torletro.clgpuimage, its renderer not rebuilt): only the blend modes that the SDK's lipstick styles name.
package com.torletro.clgpuimage;

public final class CLMakeupLiveLipStickFilter {
    private CLMakeupLiveLipStickFilter() {
    }

    /** How the filter blends a lipstick colour into the lips. */
    public enum BlendMode {
        NORMAL, BRIGHT, THICK, GLOSS, HIGH_GLOSS, WET_PEARLIZED, METALLIC, HOLOGRAPHIC
    }
}
