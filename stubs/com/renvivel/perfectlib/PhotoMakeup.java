// Stand-in for the makeup SDK's still-photo engine (com.renvivel.perfectlib; the tree's PhotoMakeup runs the SDK's face detector and renderer, not rebuilt): it keeps the photo, finds one face on a picture that is not a single flat colour and none on one that is, and draws no look.
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class PhotoMakeup {
    private Bitmap photo;
    private FaceData face;

    private PhotoMakeup() {
    }

    public interface CreateCallback {
        void onSuccess(PhotoMakeup photoMakeup);

        void onFailure(Throwable throwable);
    }

    public interface DetectFaceCallback {
        void onSuccess(List<FaceData> faceDataList);

        void onFailure(Throwable throwable);
    }

    public static void create(CreateCallback callback) {
        callback.onSuccess(new PhotoMakeup());
    }

    public void detectFace(Bitmap bitmap, DetectFaceCallback callback) {
        photo = bitmap;
        face = null;
        List<FaceData> faces = new ArrayList<>();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pixel : pixels) {
            if (pixel != pixels[0]) {
                faces.add(new FaceData());
                break;
            }
        }
        callback.onSuccess(faces);
    }

    public void setFace(FaceData faceData) {
        face = faceData;
    }

    /** The photo whose face was set, the one a look goes on; null before that. */
    Bitmap facePhoto() {
        return face != null ? photo : null;
    }
}
