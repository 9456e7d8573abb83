// Stand-in for the makeup SDK's face-alignment filter (com.torletro.clgpuimage; its face tracker and renderer are not rebuilt): the alignment data it hands to plugins, here of no face.
package com.torletro.clgpuimage;

public final class CLShowAlignFilter {
    private CLShowAlignFilter() {
    }

    /** The tracked faces' landmark points, x and y in turn. */
    public static final class ShowAlignData {
        public final float[] points;

        public ShowAlignData(float[] points) {
            this.points = points;
        }
    }
}
