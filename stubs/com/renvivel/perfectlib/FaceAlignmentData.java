// Stand-in for the makeup SDK's face alignment handed to plugins (com.renvivel.perfectlib; its face tracker is not rebuilt): the tracked face's landmark points.
package com.renvivel.perfectlib;

import com.torletro.clgpuimage.CLShowAlignFilter;

public final class FaceAlignmentData {
    public final float[] points;

    private FaceAlignmentData(float[] points) {
        this.points = points;
    }

    public static FaceAlignmentData fromShowAlignData(CLShowAlignFilter.ShowAlignData data) {
        return new FaceAlignmentData(data.points);
    }
}
