// Stand-in for the makeup SDK's quality of a pupil measure (com.renvivel.perfectlib; its face tracker is not rebuilt): whether the face was frontal, lit and still enough for it.
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.fennero.camera.PupilQualityRaw;

public final class PupilQualityCheck {
    public final boolean frontal;
    public final boolean lighting;
    public final boolean stable;

    public PupilQualityCheck(PupilQualityRaw raw) {
        frontal = raw.frontal;
        lighting = raw.lighting;
        stable = raw.stable;
    }
}
