// Stand-in for the makeup SDK's live camera renderer (com.renvivel.perfectlib.fennero.camera; its face tracker and GPU renderer are not rebuilt): it takes the camera's frames and keeps the last, finds no face, and hands back a picture of the frame without a look on it (the frame's brightness, from its luma plane; one plain colour of the surface's size before any frame came). It keeps the camera's and the filter's settings and which effects are on.
package com.renvivel.perfectlib.fennero.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.GpuFilterBase;
import com.torletro.clgpuimage.GpuImageRenderer;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class CameraRenderer {
    /** A taken picture and the picture without makeup. */
    public static final class PictureResult {
        public final Bitmap picture;
        public final Bitmap original;

        public PictureResult(Bitmap picture, Bitmap original) {
            this.picture = picture;
            this.original = original;
        }
    }

    /** A plugin of the renderer: told of the tracked face's alignment while it is active. */
    public interface PluginHook {
        void onMetadata(List metadata);

        boolean isActive();
    }

    /** Told of each pupil measure. */
    public interface PupilCallback {
        void onPupil(PupilRawData pupil, PupilQualityRaw quality);
    }

    /** The product categories whose effects are on. */
    public final class FeatureSet {
        public Set getCategories() {
            return ctrl.state.getFeatures();
        }
    }

    public final Object faceLock = new Object();
    public int faceCount;
    public Rect[] faceRects = new Rect[0];
    public int cameraRotation;
    public int displayRotation;
    public int frameWidth;
    public int frameHeight;

    public final ApplyEffectCtrl ctrl;
    private final CLMakeupLiveFilter filter;
    private final GpuImageRenderer surface;
    private final GpuFilterBase beforeEffect = new GpuFilterBase();
    private final GpuFilterBase afterEffect = new GpuFilterBase();
    private volatile FrameInput.CameraFrameData lastFrame;
    private List plugins = Collections.emptyList();
    private PupilCallback pupilCallback;
    private boolean frontFacing;
    private boolean created;
    private boolean resumed;
    private boolean enabled;
    private boolean makeupEnabled = true;
    private int beautyLevel;

    public CameraRenderer(ApplyEffectCtrl ctrl, CLMakeupLiveFilter filter, GpuImageRenderer surface) {
        this.ctrl = ctrl;
        this.filter = filter;
        this.surface = surface;
    }

    public CLMakeupLiveFilter getFilter() {
        return filter;
    }

    public FeatureSet getFeatureSet() {
        return new FeatureSet();
    }

    /** The filters before and after the makeup exist only with live filters, which this renderer has not. */
    public boolean hasLiveFilters() {
        return false;
    }

    public GpuFilterBase getBeforeEffect() {
        return beforeEffect;
    }

    public GpuFilterBase getAfterEffect() {
        return afterEffect;
    }

    public void create() {
        created = true;
    }

    public void resume() {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public void destroy() {
        created = false;
        lastFrame = null;
    }

    public void releaseResources() {
        lastFrame = null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMakeupEnabled(boolean makeupEnabled) {
        this.makeupEnabled = makeupEnabled;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void resetEffects() {
        makeupEnabled = true;
    }

    public void setPlugins(List plugins) {
        this.plugins = plugins;
    }

    public void setPupilCallback(PupilCallback pupilCallback) {
        this.pupilCallback = pupilCallback;
    }

    public void setPreviewSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    public void setCameraInfo(boolean frontFacing, int orientation) {
        this.frontFacing = frontFacing;
        cameraRotation = orientation;
    }

    /** The turn between the camera's frames and the display. */
    public int getRotationOffset() {
        return (cameraRotation - displayRotation + 360) % 360;
    }

    /** Keeps the frame while the renderer runs; no face is tracked on it. */
    public void submitFrame(FrameInput.CameraFrameData frame) {
        if (!resumed) return;
        lastFrame = frame;
        synchronized (faceLock) {
            frameWidth = frame.width;
            frameHeight = frame.height;
            faceCount = 0;
        }
    }

    /** The given frame's picture, else the last frame's, else a plain one of the surface's size. */
    public PictureResult capture(boolean mirror, boolean flip, boolean crop, boolean continueCapture, boolean needOriginal, FrameInput.CameraFrameData frame) {
        FrameInput.CameraFrameData source = frame != null ? frame : lastFrame;
        Bitmap picture = source != null && source.data != null ? toPicture(source) : plainPicture();
        return new PictureResult(picture, needOriginal ? picture : null);
    }

    private Bitmap plainPicture() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(surface.getWidth(), 1), Math.max(surface.getHeight(), 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        return bitmap;
    }

    /** The frame's luma plane as a grey picture. */
    private static Bitmap toPicture(FrameInput.CameraFrameData frame) {
        int width = frame.width;
        int height = frame.height;
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length && i < frame.data.length; i++) {
            int y = frame.data[i] & 0xFF;
            pixels[i] = Color.rgb(y, y, y);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
