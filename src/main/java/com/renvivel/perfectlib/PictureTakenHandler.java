package com.renvivel.perfectlib;

import android.graphics.Bitmap;

/** A hand applier on the live hand camera that takes each picture the camera takes (HandCam.OnPictureTakenListener). */
public interface PictureTakenHandler {
    void onPictureTaken(Bitmap picture);
}
