// Stand-in for the makeup SDK's pupil measure (com.renvivel.perfectlib; its face tracker is not rebuilt): the pupils' centres and distance from the tracker's raw measure.
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.fennero.camera.PupilRawData;

public final class PupilData {
    public final float leftX;
    public final float leftY;
    public final float rightX;
    public final float rightY;
    public final float distance;

    public PupilData(PupilRawData raw) {
        leftX = raw.leftX;
        leftY = raw.leftY;
        rightX = raw.rightX;
        rightY = raw.rightY;
        distance = raw.distance;
    }
}
