package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import com.google.common.base.Preconditions;

/** What the shade finder matches foundations against: the user's skin tone in L*a*b*. */
@Keep
@KeepPublicClassMembers
public final class ShadeFinderData {
    private final LabColorSpace labSkinTone;

    public ShadeFinderData(LabColorSpace labSkinTone) {
        this.labSkinTone = Preconditions.checkNotNull(labSkinTone, "labSkinTone can't be null");
    }

    public LabColorSpace getLabSkinTone() {
        return labSkinTone;
    }
}
