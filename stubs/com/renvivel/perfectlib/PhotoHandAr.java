// Stand-in for the makeup SDK's hand try-on on a photo (com.renvivel.perfectlib; its hand detector and renderer are not rebuilt): the target a hand applier (ring, bracelet) is made on. It keeps the photo, the hand engine that puts a ring or a wrist piece on it (loading their 3D objects), the functions turned on for it and the appliers' running tasks, and draws nothing.
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import io.reactivex.disposables.CompositeDisposable;

public final class PhotoHandAr implements HandApplierTarget {
    /** The tasks of the appliers made on this photo. */
    public final CompositeDisposable taskDisposables = new CompositeDisposable();
    /** The engine that puts a ring or a wrist piece on the photo. */
    public final HandEngineCtrl handEngineCtrl;
    private final Bitmap photo;
    private final Set<Functionality> functionalities = Collections.synchronizedSet(EnumSet.noneOf(Functionality.class));

    public PhotoHandAr(Bitmap photo) {
        this.photo = photo;
        this.handEngineCtrl = new HandEngineCtrl(photo);
    }

    public HandEngineCtrl.Object3d loadRing3dObject(String path) {
        return new HandEngineCtrl.Object3d(path, true);
    }

    public HandEngineCtrl.Object3d loadWrist3dObject(String path, boolean rigid) {
        return new HandEngineCtrl.Object3d(path, rigid);
    }

    public void enableFunctionality(Functionality functionality) {
        functionalities.add(functionality);
    }

    /** A recycled photo can take no effect. */
    public void assertNotReleased() {
        if (photo.isRecycled()) {
            throw new IllegalStateException("The photo was released.");
        }
    }

    /** An applier's request needs the photo and a function turned on for it. */
    public void validateState() {
        assertNotReleased();
        if (functionalities.isEmpty()) {
            throw new IllegalStateException("No functionality enabled.");
        }
    }
}
