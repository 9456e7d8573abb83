// Stand-in for the makeup SDK's raw pupil measure from its native face tracker (com.renvivel.perfectlib.fennero.camera; the tracker is not rebuilt): the pupils' centres and their distance.
package com.renvivel.perfectlib.fennero.camera;

public final class PupilRawData {
    public float leftX;
    public float leftY;
    public float rightX;
    public float rightY;
    public float distance;
}
