/*
 * Adapter for HandCam.OnPictureTakenListener: each Bitmap delivered to it is handed straight to
 * the captured PictureTakenHandler's onPictureTaken, on the same thread it arrived.
 */
package com.renvivel.perfectlib;

public final class PictureTakenListenerFactory implements HandCam.OnPictureTakenListener {
    /**
     * Must not be null, or the first picture delivery throws NullPointerException.
     */
    public final PictureTakenHandler handler;

    public PictureTakenListenerFactory(PictureTakenHandler pictureTakenHandler) {
        this.handler = pictureTakenHandler;
    }

    public static HandCam.OnPictureTakenListener create(PictureTakenHandler pictureTakenHandler) {
        return new PictureTakenListenerFactory(pictureTakenHandler);
    }

    @Override
    public void onPictureTaken(android.graphics.Bitmap picture) {
        handler.onPictureTaken(picture);
    }
}
