package com.dorviria.mobile.shoppingv2.android.makeup;

import bb0.a_2;
import bb0.l_2;
import cb0.q_2;

/**
 * Bundles the callbacks handed to the capture screen: backToCamera goes back to the camera route
 * and savePhoto receives the captured Bitmap.
 */
public final class MakeupCaptureEvent {
    public final a_2 backToCamera;
    public final l_2 savePhoto;

    public MakeupCaptureEvent(a_2 backToCamera, l_2 savePhoto) {
        q_2.h(backToCamera, "backToCamera");
        q_2.h(savePhoto, "savePhoto");
        this.backToCamera = backToCamera;
        this.savePhoto = savePhoto;
    }

    public final a_2 getBackToCamera() {
        return this.backToCamera;
    }

    public final l_2 getSavePhoto() {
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
        if (!q_2.c(this.backToCamera, makeupCaptureEvent.backToCamera)) {
            return false;
        }
        return q_2.c(this.savePhoto, makeupCaptureEvent.savePhoto);
    }

    @Override
    public int hashCode() {
        return (this.backToCamera.hashCode() * 31) + this.savePhoto.hashCode();
    }

    @Override
    public String toString() {
        return "MakeupCaptureEvent(backToCamera=" + this.backToCamera + ", savePhoto=" + this.savePhoto + ')';
    }
}
