// Stand-in for the makeup SDK's still-photo engine (com.renvivel.perfectlib; the SDK's PhotoMakeup runs its face detector and renderer, not rebuilt): it keeps the photo, finds one face on a picture that is not a single flat colour and none on one that is, and draws no look; for the photo applier (PhotoMakeupInternal) it keeps the photo's effect state and its running work, and its renderer hands the photo back for each effect. It is made and looks for faces on a worker thread and answers on the main thread, through the SDK's own steps (PhotoMakeupCallable, PhotoMakeupSuccessConsumer, DetectFaceErrorConsumer).
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import app.cache.Logger;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.fennero.camera.MakeupStateStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public final class PhotoMakeup implements ApplierTarget {
    /** The photo detectFace was given (null before), and the face setFace chose on it. */
    Bitmap photo;
    FaceData face;

    /** The photo applier's (PhotoMakeupInternal's) settings, engine and running work. */
    public final Settings config = new Settings();
    public final ApplyEffectCtrl configFactory = new ApplyEffectCtrl(new ApplyEffectCtrl.ApplyParams());
    public final Renderer rxEngine = new Renderer();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** Set by the photo applier: takes the photo the four-way split screen starts from, and renders slot n of it. */
    public On4SplitScreenInfoInitListener loadFunction;
    public Function<Integer, Single<Bitmap>> resultFunction;
    /** The split screen's slot that renders go to, and whether a render hands back the four slots tiled. */
    public int currentIndex;
    public boolean composeEnabled;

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

    /** The photo's effect state and the skin smoothing a look starts from. */
    public static final class Settings {
        private final MakeupStateStore state = new MakeupStateStore();
        private int skinSmoothIntensity;

        public MakeupStateStore getState() {
            return state;
        }

        public int getSkinSmoothIntensity() {
            return skinSmoothIntensity;
        }
    }

    /** The photo engine's render thread: renders run in turn with the tasks handed to it; no look is drawn, a render hands back the photo. */
    public final class Renderer {
        private final ExecutorService thread = Executors.newSingleThreadExecutor();

        public ListenableFuture<Bitmap> render(ApplyEffectCtrl.Effect effect) {
            ListenableFutureTask<Bitmap> task = ListenableFutureTask.create(() -> photo);
            thread.execute(task);
            return task;
        }

        public void run(ListenableFutureTask task) {
            thread.execute(task);
        }
    }

    public interface ReleaseCallback {
        void onReleased();
    }

    /** Answers a switch of the face a look goes on: the photo with the look on that face, or the failure. */
    public interface SwitchFaceIndexCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(Throwable throwable);
    }

    public static void notifyFaceIndexSwitched(SwitchFaceIndexCallback callback, Bitmap bitmap) {
        callback.onSuccess(bitmap);
    }

    public static void onSwitchFaceIndexError(SwitchFaceIndexCallback callback, Throwable throwable) {
        Logger.error("PhotoMakeup", "switchFaceIndex failed", throwable);
        callback.onFailure(throwable);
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

    /** The SDK refuses calls on a released engine; this stand-in has no release, so every call may go on. */
    public void checkReleased() {
    }

    public void setFace(FaceData faceData) {
        face = faceData;
    }

    /** The photo whose face was set, the one a look goes on; null before that. */
    Bitmap facePhoto() {
        return face != null ? photo : null;
    }
}
