// Stand-in for the makeup SDK's still-photo engine (com.renvivel.perfectlib; the SDK's PhotoMakeup runs its face detector and renderer, not rebuilt): it keeps the photo, finds one face on a picture that is not a single flat colour and none on one that is, and draws no look. It is made and looks for faces on a worker thread and answers on the main thread, through the SDK's own steps (PhotoMakeupCallable, PhotoMakeupSuccessConsumer, DetectFaceErrorConsumer).
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import app.cache.Logger;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PhotoMakeup implements ApplierTarget {
    private Bitmap photo;
    private FaceData face;

    private PhotoMakeup() {
    }

    public interface CreateCallback {
        void onSuccess(PhotoMakeup photoMakeup);

        void onFailure(Throwable throwable);
    }

    /** Takes the picture the four-way split screen starts from. */
    public interface On4SplitScreenInfoInitListener {
        void onInit(Bitmap bitmap);
    }

    public interface DetectFaceCallback {
        void onSuccess(List<FaceData> faceDataList);

        void onFailure(Throwable throwable);
    }

    public static void create(CreateCallback callback) {
        Single.fromCallable(PhotoMakeupCallable.create(new PhotoMakeup()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PhotoMakeupSuccessConsumer.create(callback), error -> callback.onFailure((Throwable) error));
    }

    /** Readies the photo engine; no detector model is loaded here. */
    public static PhotoMakeup process(PhotoMakeup photoMakeup) {
        return photoMakeup;
    }

    public static void handleResult(String tag) {
        Logger.info("PhotoMakeup", tag + " released");
    }

    public static void reportDetectFaceError(PhotoMakeup photoMakeup, DetectFaceCallback callback, Throwable throwable) {
        Logger.error("PhotoMakeup", "detectFace failed", throwable);
        callback.onFailure(throwable);
    }

    public void detectFace(Bitmap bitmap, DetectFaceCallback callback) {
        Single.fromCallable(() -> findFaces(bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, DetectFaceErrorConsumer.create(this, callback));
    }

    private List<FaceData> findFaces(Bitmap bitmap) {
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
        return faces;
    }

    public void setFace(FaceData faceData) {
        face = faceData;
    }

    /** The photo whose face was set, the one a look goes on; null before that. */
    Bitmap facePhoto() {
        return face != null ? photo : null;
    }
}
