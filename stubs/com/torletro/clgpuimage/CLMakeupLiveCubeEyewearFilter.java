// Stand-in for the live renderer's cube-mapped eyewear filter (com.torletro.clgpuimage; the GPU renderer is not rebuilt): only the parameters the SDK's template layer fills in.
package com.torletro.clgpuimage;

public final class CLMakeupLiveCubeEyewearFilter {
    private CLMakeupLiveCubeEyewearFilter() {
    }

    /** The eyewear's anchors (two coordinates each), scales, angles, sizes, environment map and lenses. */
    public static final class EyewearParams {
        public float[] frontLeftAnchor = new float[2];
        public float[] frontRightAnchor = new float[2];
        public float[] leftEarAnchor = new float[2];
        public float[] leftFrontAnchor = new float[2];
        public float[] rightEarAnchor = new float[2];
        public float[] rightFrontAnchor = new float[2];
        public float eyewearScale = 1.0F;
        public float leftSideDegree;
        public float rightSideDegree;
        public float frontScale = 1.0F;
        public float leftScale = 1.0F;
        public float rightScale = 1.0F;
        public float depth;
        public float frameLength = -1.0F;
        public float bridgeLength = -1.0F;
        public float templeLength = -1.0F;
        public float frameTotalWidth = -1.0F;
        public float envMode;
        public float envTileX = 1.0F;
        public float envTileY = 1.0F;
        public float envIntensity;
        public float envFrameMode;
        public float envFrameTileX = 1.0F;
        public float envFrameTileY = 1.0F;
        public float envFrameIntensity;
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
