// Stand-in for the live renderer's 3D eyewear filter (com.torletro.clgpuimage; the GPU renderer is not rebuilt): only the frame and lens parameters the SDK's template layer fills in.
package com.torletro.clgpuimage;

public final class CLMakeupLive3DFilter {
    private CLMakeupLive3DFilter() {
    }

    /** The frame's size and where it sits on the face (three coordinates an anchor). */
    public static final class FrameParams {
        public float frameLength = -1.0F;
        public float bridgeLength = -1.0F;
        public float frameTotalWidth = -1.0F;
        public float[] leftAnchorPosition = new float[3];
        public float[] rightAnchorPosition = new float[3];
    }

    /** The lenses' colours, densities and gradients, and the frame's opacity. */
    public static final class LensParams {
        public int lenColor1;
        public float lenDensity1 = -1.0F;
        public int lenColor2;
        public float lenDensity2 = -1.0F;
        public int lenColor3;
        public float lenDensity3 = -1.0F;
        public boolean lenGradient1;
        public float lenGradient1Position;
        public float lenGradient1Range;
        public boolean lenGradient2;
        public float lenGradient2Position;
        public float lenGradient2Range;
        public boolean hasLensColor;
        public float frameOpacity = -1.0F;
        public boolean enableFrameOpacity;
    }
}
