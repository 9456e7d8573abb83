// Stand-in for the makeup SDK's hand engine control (com.renvivel.perfectlib; its hand tracker and GPU renderer are not rebuilt): the engine a hand applier puts a ring or a wrist piece on through its target (HandCam, PhotoHandAr); it answers each request with the target's picture as it is, drawing nothing.
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

public final class HandEngineCtrl {
    /** The picture the effects go on: a PhotoHandAr's photo, or the last picture a HandCam took (none before). */
    public volatile Bitmap picture;

    public HandEngineCtrl(Bitmap picture) {
        this.picture = picture;
    }

    public ListenableFuture<Bitmap> applyRing(Object3d ring, float scale, float opacity) {
        return Futures.immediateFuture(picture);
    }

    public ListenableFuture<Bitmap> applyWrist(Object3d wrist, String position, float[] options) {
        return Futures.immediateFuture(picture);
    }

    public ListenableFuture<Bitmap> clearAllEffects() {
        return Futures.immediateFuture(picture);
    }

    /** A hand SKU's 3D object file (rigid: it keeps its shape on the hand); loading checks only that the file is there. */
    public static final class Object3d {
        public final File file;
        public final boolean rigid;

        public Object3d(String path, boolean rigid) {
            this.file = new File(path);
            this.rigid = rigid;
            if (!file.isFile()) {
                throw new IllegalArgumentException("No 3D object at " + path);
            }
        }
    }
}
