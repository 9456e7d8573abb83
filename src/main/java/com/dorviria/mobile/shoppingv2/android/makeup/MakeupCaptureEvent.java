/*
 * Bundles the two actions offered after a capture into one value: a no-argument callback for going
 * back to the camera and a one-argument callback for saving the photo. Both are required. Equality
 * and hash are built from the callbacks' own equals and hashCode.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MakeupCaptureEvent {
    public final Function0 backToCamera;
    public final Function1 savePhoto;

    /**
     * Throws before assigning anything if either callback is null.
     */
    public MakeupCaptureEvent(Function0 backToCamera, Function1 savePhoto) {
        Intrinsics.checkNotNullParameter(backToCamera, "backToCamera");
        Intrinsics.checkNotNullParameter(savePhoto, "savePhoto");
        this.backToCamera = backToCamera;
        this.savePhoto = savePhoto;
    }

    public final Function0 getBackToCamera() {
        return this.backToCamera;
    }

    public final Function1 getSavePhoto() {
        return this.savePhoto;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MakeupCaptureEvent)) {
            return false;
        }
        MakeupCaptureEvent makeupCaptureEvent = (MakeupCaptureEvent) obj;
        if (!Intrinsics.areEqual(this.backToCamera, makeupCaptureEvent.backToCamera)) {
            return false;
        }
        return Intrinsics.areEqual(this.savePhoto, makeupCaptureEvent.savePhoto);
    }

    @Override
    public int hashCode() {
        // Combines the two callback hashes with the 31 multiplier, covering the same fields that
        // equals compares.
        return (this.backToCamera.hashCode() * 31) + this.savePhoto.hashCode();
    }

    @Override
    public String toString() {
        return "MakeupCaptureEvent(backToCamera=" + this.backToCamera + ", savePhoto=" + this.savePhoto + ')';
    }
}
