// Stand-in for the makeup SDK's live-camera engine (com.renvivel.perfectlib; the tree's FenneRo drives its face tracker and GPU renderer, not rebuilt): it takes the camera's frames and hands back the last one as the picture, without rendering a look on it.
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

public final class FenneRo implements ApplierTarget {
    private final CameraView cameraView;
    private CameraFrame lastFrame;
    private boolean resumed;

    private FenneRo(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    public interface CreateCallback {
        void onSuccess(FenneRo fenneRo);

        void onFailure(Throwable throwable);
    }

    public interface PictureCallback {
        void onPictureTaken(Bitmap bitmap, Bitmap makeupBitmap);

        void onFailure(Throwable throwable);
    }

    /** Answers on the main thread, as the SDK does once its engine is up. */
    public static void create(CameraView cameraView, CreateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new FenneRo(cameraView)));
    }

    /** The engine's video output for a recorder; this stand-in has none (null). */
    public Object getVideoCaptureSource() {
        return null;
    }

    public void onCreated() {
    }

    public void onResumed() {
        resumed = true;
    }

    public void onCameraOpened(boolean frontFacing, int orientation, int width, int height) {
    }

    public void sendCameraBuffer(CameraFrame frame) {
        if (resumed) lastFrame = frame;
    }

    /** A picture of the preview's size (the view's when no frame came), one plain colour. */
    public void takePicture(boolean flipped, boolean withoutMakeup, boolean cropped, boolean withMakeup, PictureCallback callback) {
        int width = lastFrame != null ? lastFrame.width : cameraView.getWidth();
        int height = lastFrame != null ? lastFrame.height : cameraView.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        new Handler(Looper.getMainLooper()).post(() -> callback.onPictureTaken(bitmap, bitmap));
    }
}
