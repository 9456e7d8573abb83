// Stand-in for the makeup SDK's raw quality of a pupil measure from its native face tracker (com.renvivel.perfectlib.fennero.camera; the tracker is not rebuilt): whether the face was frontal, lit and still enough.
package com.renvivel.perfectlib.fennero.camera;

public final class PupilQualityRaw {
    public boolean frontal;
    public boolean lighting;
    public boolean stable;
}
