// Stand-in for the makeup SDK's live hand camera (com.renvivel.perfectlib; its hand tracker and GPU renderer are not rebuilt): the target a hand applier (ring, bracelet) is made on. It keeps the functions turned on for it, the hand engine that puts a ring or a wrist piece on the hand (loading their 3D objects), the appliers' running tasks and the listener its taken pictures go to.
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import io.reactivex.disposables.CompositeDisposable;

public final class HandCam implements HandApplierTarget {
    /** The tasks of the appliers made on this camera. */
    public final CompositeDisposable taskDisposables = new CompositeDisposable();
    /** The engine that puts a ring or a wrist piece on the hand; its picture is the last one taken. */
    public final HandEngineCtrl handEngineCtrl = new HandEngineCtrl(null);
    /** The applier that takes the camera's pictures; a newer applier replaces it. */
    public volatile OnPictureTakenListener onPictureTakenListener;
    private final Set<Functionality> functionalities = Collections.synchronizedSet(EnumSet.noneOf(Functionality.class));

    public void enableFunctionality(Functionality functionality) {
        functionalities.add(functionality);
    }

    public HandEngineCtrl.Object3d loadRing3dObject(String path) {
        return new HandEngineCtrl.Object3d(path, true);
    }

    public HandEngineCtrl.Object3d loadWrist3dObject(String path, boolean rigid) {
        return new HandEngineCtrl.Object3d(path, rigid);
    }

    /** An applier's request needs a function turned on for the camera. */
    public void validateState() {
        if (functionalities.isEmpty()) {
            throw new IllegalStateException("No functionality enabled.");
        }
    }

    public interface OnPictureTakenListener {
        void onPictureTaken(Bitmap picture);
    }
}
