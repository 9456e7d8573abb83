package com.renvivel.perfectlib;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Surface;
import android.view.WindowManager;

import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.CLShowAlignFilter;
import com.torletro.clgpuimage.GpuFilterBase;
import com.torletro.clgpuimage.GpuImageRenderer;
import com.torletro.clgpuimage.GpuPipeline;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.perfectlib.exceptions.ModuleLoadFailedException;
import com.renvivel.perfectlib.internal.InternalSource;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.fennero.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.fennero.camera.CameraMakeupTask;
import com.renvivel.perfectlib.fennero.camera.CameraRenderer;
import com.renvivel.perfectlib.fennero.camera.FrameInput;
import com.renvivel.perfectlib.fennero.camera.PupilQualityRaw;
import com.renvivel.perfectlib.fennero.camera.PupilRawData;
import app.AppContext;
import callback.CallbackWrapper;
import com.google.common.collect.ImmutableSet;
import app.makeup.effect.ProductCategory;
import event.UsageEvent;
import frame.CameraFrameFactory;
import app.gpu.GpuMakeupUtils;
import app.cache.Logger;
import model.AssetModel;
import model.LocalModel;
import model.TrackingEngine;
import nativelib.NativeLibraries;
import occluder.OccluderModel;
import reactive.SilentObserver;
import recorder.VideoRecorder;
import tracking.Validator;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The main component of {@link PerfectLib}.
 * It combines the camera frames, the video recorder and the makeup renderer.
 */
@Keep @KeepPublicClassMembers
public final class FenneRo implements ApplierTarget {

    private static final String TAG = "FenneRo";

    public final CameraMakeupTask camera;
    public final VideoRecorder videoRecorder;
    public final Set<Functionality> functionalities;
    public final ApplyEffectCtrl.ApplyParams applyParams = new ApplyEffectCtrl.ApplyParams();
    public final TrackingEngine trackingEngine;
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Starts as NOP, so onTaken can be called without a null check.
     */
    public volatile OnPictureTakenListener pictureTakenListener = OnPictureTakenListener.NOP;

    public final FilterListenerList filterListeners = new FilterListenerList();
    public final AtomicReference<io.reactivex.Single> releaseTask = new AtomicReference<>();
    public final Map<PluginPosition, PluginFilterListener> plugins = new EnumMap<>(PluginPosition.class);

    // For VideoSource
    public VideoSource videoSource;

    /**
     * Creates an instance of {@link FenneRo} and a {@link FramebufferRenderer} for rendering external pictures.
     *
     * @param enableFaceTracking is a flag to decide enabling face tracking or not.
     * @param createCallback is a callback to get created {@link FenneRo} instance, and the derived {@link FramebufferRenderer}.
     */
    public static void create(boolean enableFaceTracking, CreateCallback2 createCallback) {
        // These checks run synchronously on the caller's thread. A wrong thread, a missing init or
        // a null callback throws to the caller instead of reaching the callback.
        PerfectLib.checkMainThread();

        if (!PerfectLib.isInitialized()) {
            throw new IllegalStateException("PerfectLib.init() must be called first.");
        }

        checkNotNull(createCallback, "createCallback can't be null");

        // Both the success and the error consumer below report through this wrapped callback.
        final CreateCallback2 uiCallback =
            (CreateCallback2) CallbackWrapper.wrap(CreateCallback2.class, createCallback);

        io.reactivex.Single.fromCallable(CaptureSourceFactory.create(enableFaceTracking))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver(CreateSuccessConsumer.create(uiCallback), CreateErrorConsumer.create(uiCallback)));
    }

    public static void notifyCreateSuccess(CreateCallback2 createCallback, Pair bundle) {
        createCallback.onSuccess((FenneRo) bundle.first, (FramebufferRenderer) bundle.second);
    }

    /**
     * Creates an instance of {@link FenneRo} and a {@link FramebufferRenderer} with face tracking disabled.
     *
     * @param createCallback is a callback to get created {@link FenneRo} instance, and the derived {@link FramebufferRenderer}.
     */
    public static void create(CreateCallback2 createCallback) {
        create(false, createCallback);
    }

    public static Pair createWithInternalSource(boolean enableFaceTracking) {
        InternalSource source = new InternalSource();
        return Pair.create(new FenneRo(source, enableFaceTracking, false), source);
    }

    /**
     * A factory method to create an instance of {@link FenneRo} with {@link CameraView}.
     *
     * @param cameraView is the source of makeup effects.
     * @param enableBufferOutput is a flag to decide enabling the buffer output or not.
     */
    public static FenneRo newInstance(CameraView cameraView, boolean enableBufferOutput) {
        return new FenneRo(cameraView, enableBufferOutput);
    }

    /**
     * A static factory method to create an instance of {@link FenneRo} with {@link CameraView}.
     * The buffer output is disabled.
     *
     * @param cameraView is the source of makeup effects.
     * @param createCallback is a callback to get created {@link FenneRo} instance.
     */
    public static void create(CameraView cameraView, CreateCallback createCallback) {
        create(cameraView, false, createCallback);
    }

    /**
     * A static factory method to create an instance of {@link FenneRo} with {@link CameraView}.
     *
     * @param cameraView is the source of makeup effects.
     * @param enableBufferOutput is a flag to decide enabling the buffer output or not.
     * @param createCallback is a callback to get created {@link FenneRo} instance.
     */
    public static void create(CameraView cameraView, boolean enableBufferOutput, final CreateCallback createCallback) {
        PerfectLib.checkMainThread();

        if (!PerfectLib.isInitialized()) {
            throw new IllegalStateException("PerfectLib.init() must be called first.");
        }

        checkNotNull(cameraView, "cameraView can't be null");
        checkNotNull(createCallback, "createCallback can't be null");

        // Both the success and the error consumer below report through this wrapped callback.
        final CreateCallback uiCallback =
                (CreateCallback) CallbackWrapper.wrap(CreateCallback.class, createCallback);

        io.reactivex.Single.fromCallable(CameraSourceFactory.create(cameraView, enableBufferOutput))
            .doOnSuccess(FenneRoCloser.instance())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver(InitSuccessConsumer.create(uiCallback), InitErrorConsumer.create(uiCallback)));
    }

    public FenneRo(InternalSource source, boolean enableFaceTracking, boolean enableBufferOutput) {
        this(source.pipeline, RunnableDispatcher.create(source), enableFaceTracking, enableBufferOutput);
        // Set only after the delegated constructor has built the camera task and attached the
        // filter to source.pipeline.
        source.pipeline.setCallback(PreviewModeCallback.create(source));
    }

    public FenneRo(CameraView cameraView, boolean enableBufferOutput) {
        this(cameraView.getGPUImage().getPipeline(), CameraCallbackFactory.create(cameraView), false, enableBufferOutput);
        // Requested after the filter has been attached to the view's pipeline.
        cameraView.requestRender();
    }

    public FenneRo(GpuPipeline pipeline,
                     io.reactivex.functions.Consumer mainExecutor,
                     boolean enableFaceTracking,
                     boolean enableBufferOutput) {
        // At least one of these eight licensed functionalities is required; any single one is
        // enough.
        if (!(PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP) ||
              PerfectLib.availableFunctionalities.contains(Functionality.HAIR_COLOR) ||
              PerfectLib.availableFunctionalities.contains(Functionality.FUN_STICKER) ||
              PerfectLib.availableFunctionalities.contains(Functionality.RESHAPE) ||
              PerfectLib.availableFunctionalities.contains(Functionality.EYEWEAR) ||
              PerfectLib.availableFunctionalities.contains(Functionality.EYEWEAR_3D) ||
              PerfectLib.availableFunctionalities.contains(Functionality.EARRINGS) ||
              PerfectLib.availableFunctionalities.contains(Functionality.BACKGROUND))) {

            throw new UnsupportedOperationException("Doesn't have a valid license.");
        }
        // This is checked before any native library is loaded or a TrackingEngine is created.
        if (!ModuleConfig.supportFaceTracking) {
            throw new ModuleLoadFailedException("Module 'PerfectLibFaceTracking' is missing.");
        }

        applyParams.setEffectParams(PerfectLib.effectParams);

        final Context context = AppContext.get();
        // The native libraries are loaded before the TrackingEngine below is created and used by
        // loadModels.
        NativeLibraries.load(context, "tensorflowlite_pf");
        NativeLibraries.load(context, "venus_tracking");
        NativeLibraries.load(context, "venus");

        trackingEngine = new TrackingEngine();
        // The functionality set is fixed here, at construction. getAvailableFunctionalities
        // returns this same set.
        functionalities = loadModels(trackingEngine, applyParams, true);
        camera = new FenneRoTask(this, trackingEngine, pipeline, GpuMakeupUtils.createLiveFilter(1), applyParams, enableFaceTracking, mainExecutor);
        // Beauty level 70 applies only when face tracking was requested, otherwise 0.
        camera.getRenderer().setBeautyLevel(applyParams.faceTracking ? 70 : 0);
        camera.getRenderer().setEnabled(true);

        videoRecorder = new VideoRecorder(PerfectLib.cacheDirectory);

        // Registered before the filter is attached to the pipeline.
        filterListeners.addListener(new OnFrameFilter(this));
        attachFilter(pipeline, enableBufferOutput);
    }

    /**
     * Loads the tracking models required by the given parameters and returns the functionalities they enable.
     */
    public static Set<Functionality> loadModels(TrackingEngine engine, ApplyEffectCtrl.ApplyParams params, boolean withFaceFeatures) {
        Context context = AppContext.get();
        Configuration configuration = PerfectLib.configuration;
        PerfectLib.ModelPath modelPath = configuration.modelPath;
        boolean modelFlag = configuration.internalModelFlag;
        try {
            ImmutableSet.Builder builder = ImmutableSet.builder();
            boolean trackingLoaded;
            // Any feature needing face landmarks loads the three tracking models. versions[0], [1]
            // and [2] name the tracking, regressor and eye models, in that order.
            if (params.faceTracking || params.makeup3d || params.faceMesh || params.trackingOnly || params.eyewear
                    || params.occluder || params.earrings) {
                String[] versions = new String[3];
                Validator.checkResult(engine.getInternalModelVersions(versions));
                Logger.info(TAG, "internal model versions=" + Arrays.toString(versions));
                String trackingModel;
                if (modelPath.isAssets) {
                    trackingModel = AssetModel.locate(context, modelPath.path, new AssetModel("YMK_Davinci_", ".tflite", versions[0]));
                } else {
                    trackingModel = LocalModel.locate(modelPath.path, new LocalModel(versions[0]));
                }
                String regressorModel;
                if (modelPath.isAssets) {
                    regressorModel = AssetModel.locate(context, modelPath.path, new AssetModel("YMK_Venus_", ".regressor", versions[1]));
                } else {
                    regressorModel = LocalModel.locate(modelPath.path, new LocalModel(versions[1]));
                }
                String eyeModel;
                if (modelPath.isAssets) {
                    eyeModel = AssetModel.locate(context, modelPath.path, new AssetModel("second_step_eye_model_", ".tflite", versions[2]));
                } else {
                    eyeModel = LocalModel.locate(modelPath.path, new LocalModel(versions[2]));
                }
                // All three tracking models must be found; missing any one only logs a warning. In
                // that case trackingLoaded stays false, MAKEUP is not offered, and EYEWEAR and
                // EYEWEAR_3D are blocked further down.
                if (!TextUtils.isEmpty(trackingModel) && !TextUtils.isEmpty(regressorModel) && !TextUtils.isEmpty(eyeModel)) {
                    long startTime = System.nanoTime();
                    // The load time is logged in milliseconds, derived from the nanoTime
                    // difference.
                    Validator.checkResult(engine.setInternalModelPaths(trackingModel, regressorModel, modelFlag, eyeModel));
                    Logger.info(TAG, "SetInternalModelPaths in "
                            + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime) + " ms");
                    Validator.checkResult(engine.initializeTracker());
                    builder.add(Functionality.MAKEUP);
                    if (withFaceFeatures) {
                        builder.add(Functionality.RESHAPE);
                        builder.add(Functionality.FUN_STICKER);
                    }
                    trackingLoaded = true;
                } else {
                    Logger.warn(TAG, "No face tracking model(s) found.");
                    trackingLoaded = false;
                }
            } else {
                trackingLoaded = false;
            }
            if (params.hairDye) {
                String[] versions = new String[1];
                Validator.checkResult(engine.getHairColorModelVersions(versions));
                Logger.info(TAG, "hair color model versions=" + Arrays.toString(versions));
                String model;
                if (modelPath.isAssets) {
                    model = AssetModel.locate(context, modelPath.path, new AssetModel("seg_init_net_", ".bin", versions[0]));
                } else {
                    model = LocalModel.locate(modelPath.path, new LocalModel(versions[0]));
                }
                if (!TextUtils.isEmpty(model)) {
                    long startTime = System.nanoTime();
                    Validator.checkResult(engine.setHairColorModelPath(model));
                    Logger.info(TAG, "SetHairColorModelPath in "
                            + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime) + " ms");
                    builder.add(Functionality.HAIR_COLOR);
                } else {
                    Logger.warn(TAG, "No hair color model found.");
                }
            }
            if (params.background) {
                String[] versions = new String[1];
                Validator.checkResult(engine.getBackgroundModelVersions(versions));
                Logger.info(TAG, "background model versions=" + Arrays.toString(versions));
                String model;
                if (modelPath.isAssets) {
                    model = AssetModel.locate(context, modelPath.path, new AssetModel(versions[0]));
                } else {
                    model = LocalModel.locate(modelPath.path, new LocalModel(versions[0]));
                }
                if (!TextUtils.isEmpty(model)) {
                    long startTime = System.nanoTime();
                    Validator.checkResult(engine.setBackgroundModelPath(model));
                    Logger.info(TAG, "SetBackgroundModelPath in "
                            + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime) + " ms");
                    builder.add(Functionality.BACKGROUND);
                } else {
                    Logger.warn(TAG, "No Background model found.");
                }
            }
            boolean poseLoaded;
            if (params.faceTracking || params.makeup3d || params.eyewear || params.occluder || params.earrings) {
                String[] versions = new String[1];
                Validator.checkResult(engine.getFace3DPoseModelVersions(versions));
                Logger.info(TAG, "face 3D pose model versions=" + Arrays.toString(versions));
                String model;
                if (modelPath.isAssets) {
                    model = AssetModel.locate(context, modelPath.path, new AssetModel("pose_", ".mtnet", versions[0]));
                } else {
                    model = LocalModel.locate(modelPath.path, new LocalModel(versions[0]));
                }
                if (!TextUtils.isEmpty(model)) {
                    long startTime = System.nanoTime();
                    Validator.checkResult(engine.setFace3DPoseModelPath(model));
                    Logger.info(TAG, "SetFace3DPoseModelPath in "
                            + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime) + " ms");
                    // The eyewear features need both the pose model and the tracking models.
                    // RESHAPE, FUN_STICKER, EYEWEAR, EYEWEAR_3D and EARRINGS are only offered when
                    // withFaceFeatures is true.
                    if (trackingLoaded && withFaceFeatures) {
                        builder.add(Functionality.EYEWEAR);
                        builder.add(Functionality.EYEWEAR_3D);
                    }
                    poseLoaded = true;
                } else {
                    Logger.warn(TAG, "No face pose model found.");
                    poseLoaded = false;
                }
            } else {
                poseLoaded = false;
            }
            // The eyebrow model adds no functionality to the result. A missing one is only logged.
            if (params.faceTracking || params.makeup3d) {
                String[] versions = new String[1];
                Validator.checkResult(engine.get3DEyebrowModelVersions(versions));
                Logger.info(TAG, "eyebrow 3D model versions=" + Arrays.toString(versions));
                String model;
                if (modelPath.isAssets) {
                    model = AssetModel.locate(context, modelPath.path, new AssetModel("eyebrow_", ".model", versions[0]));
                } else {
                    model = LocalModel.locate(modelPath.path, new LocalModel(versions[0]));
                }
                if (!TextUtils.isEmpty(model)) {
                    long startTime = System.nanoTime();
                    Validator.checkResult(engine.set3DEyebrowModelPath(model));
                    Logger.info(TAG, "Set3DEyebrowModelPath in "
                            + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime) + " ms");
                } else {
                    Logger.warn(TAG, "No eyebrow model found.");
                }
            }
            if (params.faceTracking || params.makeup3d || params.earrings) {
                String[] versions = new String[1];
                Validator.checkResult(engine.get3DFaceartModelVersions(versions));
                Logger.info(TAG, "face art 3D model versions=" + Arrays.toString(versions));
                String model;
                if (modelPath.isAssets) {
                    model = AssetModel.locate(context, modelPath.path, new AssetModel("faceart_", ".model", versions[0]));
                } else {
                    model = LocalModel.locate(modelPath.path, new LocalModel(versions[0]));
                }
                if (!TextUtils.isEmpty(model)) {
                    long startTime = System.nanoTime();
                    Validator.checkResult(engine.set3DFaceartModelPath(model));
                    Logger.info(TAG, "Set3DFaceartModelPath in "
                            + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime) + " ms");
                    // EARRINGS depends on the pose model loaded above as well as this face art
                    // model. That is why the pose block must run before this one.
                    if (poseLoaded && withFaceFeatures) {
                        builder.add(Functionality.EARRINGS);
                    }
                } else {
                    Logger.warn(TAG, "No face art model found.");
                }
            }
            if (params.eyewear) {
                String model;
                if (modelPath.isAssets) {
                    model = AssetModel.locate(context, modelPath.path,
                            new AssetModel("eyewear_mean_face_occluder", ".obb", "eyewear_mean_face_occluder.obb"));
                } else {
                    model = LocalModel.locate(modelPath.path, new LocalModel("eyewear_mean_face_occluder.obb"));
                }
                if (!TextUtils.isEmpty(model)) {
                    Logger.info(TAG, "eyewear occluder model path=" + model);
                } else {
                    Logger.warn(TAG, "No eyewear occluder model. Eyewear function may not work.");
                }
                // Runs even when no model was found. In that case model is null or empty, and only
                // a warning was logged above.
                params.eyewearOccluderModel = OccluderModel.load(model);
            }
            if (params.occluder) {
                String model;
                if (modelPath.isAssets) {
                    model = AssetModel.locate(context, modelPath.path, new AssetModel("mean_face_occluder", ".obb", "mean_face_occluder.obb"));
                } else {
                    model = LocalModel.locate(modelPath.path, new LocalModel("mean_face_occluder.obb"));
                }
                if (!TextUtils.isEmpty(model)) {
                    Logger.info(TAG, "occluder model path=" + model);
                } else {
                    Logger.warn(TAG, "No occluder model. Eyewear function may not work.");
                }
                params.occluderModel = OccluderModel.load(model);
            }
            // The set holds only what was actually loaded. With every flag false it is empty.
            return builder.build();
        } catch (Throwable e) {
            Logger.error(TAG, "Module load failed", e);
            throw new ModuleLoadFailedException(e);
        }
    }

    public final void attachFilter(GpuPipeline pipeline, boolean enableBufferOutput) {
        CLMakeupLiveFilter filter = camera.getRenderer().getFilter();
        // Before and after effects are wired in only when the renderer has live filters. The tail
        // filters are set in every case.
        if (camera.getRenderer().hasLiveFilters()) {
            filter.setBeforeFilters(Collections.singletonList(camera.getRenderer().getBeforeEffect()), false);
        }

        // The recorder overlay always comes first in the tail. The buffer output source follows it
        // only when enabled.
        List tailFilters = new ArrayList<>();
        tailFilters.add(videoRecorder.getOverlay());
        if (enableBufferOutput) {
            // videoSource stays null without buffer output. getVideoCaptureSource then returns
            // null, and onCameraOpened skips the front-facing update.
            videoSource = new VideoSource();
            tailFilters.add(videoSource.source);
        }

        filter.setTailFilters(tailFilters);
        if (camera.getRenderer().hasLiveFilters()) {
            filter.setAfterFilters(Collections.singletonList(camera.getRenderer().getAfterEffect()));
        }
        pipeline.setFilter(filter);
    }

    public void onCameraOpened(boolean isFront, int cameraOrientation, int previewWidth, int previewHeight) {
        PerfectLib.checkWorkerThread();
        Logger.info(TAG, "onCameraOpened::isFront=" + isFront + ", cameraOrientation=" + cameraOrientation
                + ", previewWidth=" + previewWidth + ", previewHeight=" + previewHeight);
        camera.getRenderer().setPreviewSize(previewWidth, previewHeight);
        camera.getRenderer().setCameraInfo(isFront, cameraOrientation);
        camera.post(CameraOpenedTask.create(this));
        // Read once into a local, so the null check and the use see the same value.
        VideoSource videoSource = this.videoSource;
        if (videoSource != null) {
            videoSource.source.setFrontFacing(isFront);
        }
    }

    public void onCreated() {
        PerfectLib.checkMainThread();
        Logger.info(TAG, "onCreated");
        camera.getRenderer().create();
    }

    public void onStarted() {
        PerfectLib.checkMainThread();
        Logger.info(TAG, "onStarted");
    }

    public void onResumed() {
        PerfectLib.checkMainThread();
        Logger.info(TAG, "onResumed");
        camera.getRenderer().resume();
    }

    public void onPaused() {
        PerfectLib.checkMainThread();
        Logger.info(TAG, "onPaused");
        camera.getRenderer().pause();
    }

    public void onStopped() {
        PerfectLib.checkMainThread();
        Logger.info(TAG, "onStopped");
    }

    public void onDestroyed() {
        PerfectLib.checkMainThread();
        Logger.info(TAG, "onDestroyed");
        // Runs before the renderer is destroyed. Picture tasks were added to disposables when they
        // were started.
        disposables.dispose();
        camera.getRenderer().destroy();
    }

    /**
     * Sends a camera frame to the renderer. Must be called from a worker thread.
     *
     * @see #sendCameraBuffer(CameraFrame)
     */
    public void sendCameraBuffer(CameraFrame frame) {
        PerfectLib.checkWorkerThread();
        checkNotReleased();
        // Called before the frame is built and submitted.
        videoRecorder.prepareFrame();

        // The timestamp is taken here in microseconds, not taken from the frame. For example
        // 1,500,000,000 ns becomes 1,500,000 us.
        long timestampUs = System.nanoTime() / 1000L; // ns -> us
        FrameInput.CameraFrameData frameData = new FrameInput.CameraFrameData();
        frameData.data = frame.data;
        frameData.width = frame.width;
        frameData.height = frame.height;
        frameData.listener = filterListeners;
        frameData.timestamp = timestampUs;
        frameData.orientation = frame.orientation;
        // Runs after the common fields are set, so the frame adds its own data on top of them.
        frame.fillFrameData(frameData);

        camera.getRenderer().submitFrame(frameData);
    }

    /**
     * Sets the plugin for the given position, replacing the previous one.
     *
     * @param plugin Any implementation of {@link MakeupPlugin}, or {@code null} to remove the current one.
     * @param pluginPosition {@link PluginPosition} to specify when the effect is applied.
     */
    public void setPlugin(MakeupPlugin plugin, PluginPosition pluginPosition) {
        setPluginInternal(plugin, pluginPosition);
    }

    public final void setPluginInternal(MakeupPlugin plugin, PluginPosition pluginPosition) {
        checkNotNull(pluginPosition, "pluginPosition can't be null");

        // Remove and add run under one lock on plugins. Each position therefore holds at most one
        // plugin, and the EnumMap is never changed from two threads at once. A null plugin only
        // removes.
        synchronized (plugins) {
            removePlugin(pluginPosition);

            if (plugin != null) {
                addPlugin(new PluginFilterListener(plugin), pluginPosition);
            }
        }
    }

    /**
     * Callers hold the plugins lock, as setPluginInternal does. If the position had no plugin,
     * previousPlugin is null, and removing null from the queue just returns false.
     */
    public final void removePlugin(PluginPosition pluginPosition) {
        switch (pluginPosition) {
            case FRONT:
                camera.getRenderer().getFilter().clearFrontPluginFilters();
                break;
            case BACK:
                camera.getRenderer().getFilter().clearBackPluginFilters();
                break;
            default:
                break;
        }
        camera.getRenderer().setPlugins(Collections.emptyList());
        PluginFilterListener previousPlugin = plugins.remove(pluginPosition);
        filterListeners.removeListener(previousPlugin);
    }

    /**
     * Callers hold the plugins lock and have already removed any plugin at this position.
     * Otherwise the old listener would stay registered in filterListeners.
     */
    public final void addPlugin(PluginFilterListener plugin, PluginPosition pluginPosition) {
        switch (pluginPosition) {
            case FRONT:
                camera.getRenderer().getFilter().setFrontPluginFilters(Collections.singletonList(plugin));
                break;
            case BACK:
                camera.getRenderer().getFilter().setBackPluginFilters(Collections.singletonList(plugin));
                break;
            default:
                break;
        }
        camera.getRenderer().setPlugins(Collections.singletonList(plugin));
        plugins.put(pluginPosition, plugin);
        filterListeners.addListener(plugin);
    }

    public static final class PluginFilterListener extends GpuFilterBase implements GpuPipeline.Listener,
                                                                                    CameraRenderer.PluginHook {
        public final MakeupPlugin plugin;

        public PluginFilterListener(MakeupPlugin plugin) {
            this.plugin = plugin;
        }

        @Override public void onResult(Object obj) {
            onFrameReady((GpuPipeline.Frame) obj);
        }

        @Override
        public void onInit() {
            plugin.onInit();
        }

        @Override
        public void onOutputSizeChanged(int width, int height) {
            plugin.onOutputSizeChanged(width, height);
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            plugin.onDraw(textureId, cubeBuffer, textureBuffer);
        }

        @Override
        public void onDestroy() {
            plugin.onDestroy();
        }

        public void onFrameReady(GpuPipeline.Frame frame) {
            plugin.onFrameReady(frame.getImage());
        }

        @Override
        public void onMetadata(List metadata) {
            // Only the first metadata entry is used, and it must be ShowAlignData. An empty list
            // throws IndexOutOfBoundsException.
            plugin.setMetadata(FaceAlignmentData.fromShowAlignData((CLShowAlignFilter.ShowAlignData) metadata.get(0)));
        }

        @Override
        public boolean isActive() {
            return plugin.isEnabled();
        }
    }

    /**
     * Packaged data with face tracking layout info.
     */
    @Keep @KeepPublicClassMembers
    public static class FrameInfo {
        /**
         * A bit flag for getCurrentFrameInfo options.
         */
        public static final int OPTION_FACE_RECT =  1;

        /**
         * The number of tracking faces.
         */
        public int faceCount;

        /**
         * The bounding boxes of tracking faces.
         */
        public RectF[] faceRect;
    }

    /**
     * Gets the face tracking information of the current frame.
     *
     * @param options {@link FrameInfo#OPTION_FACE_RECT} to also fill the face bounding boxes.
     */
    public FrameInfo getCurrentFrameInfo(int options) {
        return buildFrameInfo(options);
    }

    public final FrameInfo buildFrameInfo(int options) {
        checkNotReleased();
        FrameInfo info = new FrameInfo();
        CameraRenderer renderer = camera.getRenderer();
        // The count and the rects are copied under faceLock so they cannot come from two different
        // frames.
        synchronized (renderer.faceLock) {
            info.faceCount = renderer.faceCount;
            // Bit test on options: with 1 the rects are filled. With 0 faceRect stays null, and
            // only faceCount is set.
            if ((options & FrameInfo.OPTION_FACE_RECT) == FrameInfo.OPTION_FACE_RECT) {
                fillFaceRects(info);
            }
            return info;
        }
    }

    /**
     * Normalizes the tracked face rectangles to [0, 1] and rotates them from the camera frame to the display.
     */
    public final void fillFaceRects(FrameInfo info) {
        CameraRenderer renderer = camera.getRenderer();
        int faceCount = renderer.faceCount;
        info.faceRect = new RectF[faceCount];
        for (int index = 0; index < faceCount; index++) {
            Rect rect = renderer.faceRects[index];
            // A camera rotation of 90 or 270 means the rects are in the upright frame, so width
            // and height swap before dividing. For a 640x480 frame at rotation 0, the rect (64,
            // 48, 320, 240) becomes (0.1, 0.1, 0.5, 0.5). The division is in float, so a zero
            // frame size yields Infinity or NaN rather than an exception.
            if (renderer.cameraRotation % 180 == 0) {
                int width = renderer.frameWidth;
                int height = renderer.frameHeight;
                info.faceRect[index] = new RectF((float) rect.left / width, (float) rect.top / height,
                        (float) rect.right / width, (float) rect.bottom / height);
            } else {
                int width = renderer.frameHeight;
                int height = renderer.frameWidth;
                info.faceRect[index] = new RectF((float) rect.left / width, (float) rect.top / height,
                        (float) rect.right / width, (float) rect.bottom / height);
            }
            RectF face = info.faceRect[index];
            // Re-maps the normalized rect by the gap between camera and display rotation. -270 is
            // the same turn as 90, and -90 the same as 270. Starting from (0.1, 0.2, 0.5, 0.6): a
            // gap of 90 gives (0.2, 0.5, 0.6, 0.9), 180 gives (0.5, 0.4, 0.9, 0.8), and 270 gives
            // (0.4, 0.1, 0.8, 0.5). A gap of 0, or any value not listed, leaves the rect as
            // normalized.
            switch (renderer.cameraRotation - renderer.displayRotation) {
                case -270:
                case 90:
                    info.faceRect[index] = new RectF(face.top, 1.0F - face.right, face.bottom, 1.0F - face.left);
                    break;
                case -180:
                case 180:
                    info.faceRect[index] = new RectF(1.0F - face.right, 1.0F - face.bottom, 1.0F - face.left,
                            1.0F - face.top);
                    break;
                case -90:
                case 270:
                    info.faceRect[index] = new RectF(1.0F - face.bottom, face.left, 1.0F - face.top, face.right);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Takes a screenshot in the camera preview size. Must be called from a worker thread.
     *
     * @param isFrontCamera             whether the frames come from the front camera.
     * @param flipForFrontCamera        flag of whether or not to flip picture horizontally
     *                                  when pictures are from front camera.
     * @param continueCapture           Flag of if allow continue mode capture.
     * @param needOriginal              Flag of if need also original version.
     * @return the captured picture and, if requested, the original one.
     *
     * @exception GpuNotReadyException the GPU filter is not ready yet.
     */
    public final CameraRenderer.PictureResult capturePicture(boolean isFrontCamera, boolean flipForFrontCamera, boolean continueCapture, boolean needOriginal) {
        PerfectLib.checkWorkerThread();

        checkGpuReady();
        Logger.info(TAG, "[takePicture] isFrontCamera=" + isFrontCamera + ", flipForFrontCamera=" + flipForFrontCamera + ", continueCapture=" + continueCapture + ", needOriginal=" + needOriginal);
        // A null frame here is the only input difference from capturePictureFromBuffer, which
        // passes the frame built from the NV21 buffer.
        final CameraRenderer.PictureResult result = camera.getRenderer().capture(!isFrontCamera, flipForFrontCamera, false, continueCapture, needOriginal, null);

        // Called only after capture returned. A capture that throws does not notify the listener.
        pictureTakenListener.onTaken();
        return result;
    }

    /**
     * Takes a screenshot from the given NV21 buffer. Must be called from a worker thread.
     *
     * @exception GpuNotReadyException the GPU filter is not ready yet.
     */
    public final CameraRenderer.PictureResult capturePictureFromBuffer(boolean isFrontCamera, boolean isFlip, boolean continueCapture, boolean needOriginal, byte[] nv21, int width, int height) {
        PerfectLib.checkWorkerThread();

        checkGpuReady();
        Logger.info(TAG, "[takePictureByBuffer] isFrontCamera=" + isFrontCamera + ", flipForFrontCamera=" + isFlip + ", continueCapture=" + continueCapture + ", needOriginal=" + needOriginal);

        FrameInput.CameraFrameData frame = CameraFrameFactory.create(nv21, width, height);
        Logger.info(TAG, "[takePictureByBuffer] frame=" + frame);

        final CameraRenderer.PictureResult result = camera.getRenderer().capture(!isFrontCamera, isFlip, false, continueCapture, needOriginal, frame);

        pictureTakenListener.onTaken();

        return result;
    }

    public static CameraRenderer.PictureResult runCapturePicture(FenneRo cam, boolean isFrontCamera, boolean flipForFrontCamera,
            boolean continueCapture, boolean needOriginal) {
        return cam.capturePicture(isFrontCamera, flipForFrontCamera, continueCapture, needOriginal);
    }

    public static CameraRenderer.PictureResult runCapturePictureFromBuffer(FenneRo cam, boolean isFrontCamera, boolean isFlip,
            boolean continueCapture, boolean needOriginal, byte[] nv21, int width, int height) {
        return cam.capturePictureFromBuffer(isFrontCamera, isFlip, continueCapture, needOriginal, nv21, width, height);
    }

    /**
     * Starts to take a picture. This is an asynchronous API.
     *
     * @param isFrontCamera             whether the frames come from the front camera.
     * @param flipForFrontCamera        flag of whether or not to flip picture horizontally
     *                                  when pictures are from front camera.
     * @param continueCapture           Flag of if allow continue mode capture.
     * @param needOriginal              Flag of if need also original version.
     * @param pictureCallback           To receive screenshot result.
     */
    public void takePicture(boolean isFrontCamera, boolean flipForFrontCamera, boolean continueCapture, boolean needOriginal, final PictureCallback pictureCallback) {
        PerfectLib.checkMainThread();
        Logger.info(TAG, "takePicture");
        takePictureAsync(isFrontCamera, flipForFrontCamera, continueCapture, needOriginal, (PictureCallback) CallbackWrapper.wrap(PictureCallback.class, pictureCallback));
    }

    public final void takePictureAsync(boolean isFrontCamera, boolean flipForFrontCamera, boolean continueCapture, boolean needOriginal, final PictureCallback pictureCallback) {
        PerfectLib.checkMainThread();
        // Checked on the main thread before any work is scheduled. The GPU readiness check happens
        // later, inside capturePicture, on the worker.
        checkNotReleased();
        checkNotNull(pictureCallback, "pictureCallback can't be null");

        Logger.info(TAG, "takePicture");
        io.reactivex.disposables.Disposable takePicture = io.reactivex.Single.fromCallable(FenneRoCallable.create(this, isFrontCamera, flipForFrontCamera, continueCapture, needOriginal))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(PictureSuccessConsumer.create(pictureCallback), PictureErrorConsumer.create(pictureCallback));

        // Kept in disposables so onDestroyed can act on a picture task that is still pending.
        disposables.add(takePicture);
    }

    public static void onPictureTakenSuccess(PictureCallback pictureCallback, CameraRenderer.PictureResult data) {
        Logger.info(TAG, "takePicture success");
        pictureCallback.onPictureTaken(data.picture, data.original);
    }

    public static void onPictureTakenFailure(PictureCallback pictureCallback, Throwable error) {
        Logger.error(TAG, "takePicture failed", error);
        pictureCallback.onFailure(error);
    }

    /**
     * Starts to take a picture from the given buffer. This is an asynchronous API.
     *
     * @param isFrontCamera             whether the frames come from the front camera.
     * @param flipForFrontCamera        flag of whether or not to flip picture horizontally
     *                                  when pictures are from front camera.
     * @param continueCapture           Flag of if allow continue mode capture.
     * @param needOriginal              Flag of if need also original version.
     * @param nv21Buffer Pixel buffer of NV21 format bytes.
     * @param width Width of the buffer.
     * @param height Height of the buffer.
     * @param pictureCallback           To receive screenshot result.
     *
     * @see #sendCameraBuffer(CameraFrame)
     */
    public void takePictureByBuffer(boolean isFrontCamera,
                                    boolean flipForFrontCamera,
                                    boolean continueCapture,
                                    boolean needOriginal,
                                    final byte[] nv21Buffer,
                                    int width,
                                    int height,
                                    final PictureCallback pictureCallback) {
        PerfectLib.checkMainThread();
        Logger.info(TAG, "takePictureByBuffer");
        takePictureByBufferAsync(isFrontCamera, flipForFrontCamera, continueCapture, needOriginal, nv21Buffer, width, height, (PictureCallback) CallbackWrapper.wrap(PictureCallback.class, pictureCallback));
    }

    public final void takePictureByBufferAsync(boolean isFrontCamera,
                                               boolean flipForFrontCamera,
                                               boolean continueCapture,
                                               boolean needOriginal,
                                               final byte[] nv21Buffer,
                                               int width,
                                               int height,
                                               final PictureCallback pictureCallback) {
        PerfectLib.checkMainThread();
        // Checked on the main thread before any work is scheduled. The GPU readiness check happens
        // later, inside capturePictureFromBuffer, on the worker.
        checkNotReleased();
        checkNotNull(nv21Buffer, "nv21Buffer can't be null");
        checkNotNull(pictureCallback, "pictureCallback can't be null");

        Logger.info(TAG, "takePictureByBuffer");
        io.reactivex.disposables.Disposable takePicture = io.reactivex.Single.fromCallable(BufferCaptureCallable.create(this,
                                                                     isFrontCamera,
                                                                     flipForFrontCamera,
                                                                     continueCapture,
                                                                     needOriginal,
                                                                     nv21Buffer,
                                                                     width,
                                                                     height))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(BufferPictureSuccessConsumer.create(pictureCallback), BufferPictureErrorConsumer.create(pictureCallback));

        // Kept in disposables so onDestroyed can act on a picture task that is still pending.
        disposables.add(takePicture);
    }

    public static void notifyBufferPictureSuccess(PictureCallback pictureCallback, CameraRenderer.PictureResult data) {
        Logger.info(TAG, "takePictureByBuffer success");
        pictureCallback.onPictureTaken(data.picture, data.original);
    }

    public static void notifyBufferPictureFailure(PictureCallback pictureCallback, Throwable error) {
        Logger.error(TAG, "takePictureByBuffer failed", error);
        pictureCallback.onFailure(error);
    }

    /**
     * Releases the resources of the given instance. Run by the release task of {@link #release(ReleaseCallback)}.
     *
     * @return the log tag
     */
    public static String releaseInstance(FenneRo cam) {
        PerfectLib.checkMainThread();
        // The renderer is paused before the recorder is stopped and the instance is destroyed.
        cam.camera.getRenderer().pause();
        io.reactivex.Completable.fromAction(RecorderStopAction.create(cam))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(SilentObserver.create());

        //-- Call onDestroyed() to clean up resources.
        cam.onDestroyed();

        // The tag is the value passed on to releaseRendererResources, which returns it unchanged.
        return TAG;
    }

    public static String releaseRendererResources(FenneRo cam, String result) {
        cam.camera.getRenderer().releaseResources();
        return result;
    }

    public static void logInstanceReleased(String result) {
        Logger.info(TAG, "Instance released.");
    }

    public static void throwUnreachable(Throwable throwable) {
        // Only an error type of Throwable reaches here, and it is turned into an AssertionError.
        throw new AssertionError("Shouldn't get here.");
    }

    /**
     * Returns the same value as a successful release, after logging the error.
     */
    public static String onReleaseFailed(Throwable error) {
        Logger.error(TAG, "release failed", error);
        return TAG;
    }

    public static void disableMakeup(FenneRo cam) {
        cam.camera.getRenderer().setMakeupEnabled(false);
    }

    public static void resetRendererEffects(FenneRo cam) {
        cam.camera.getRenderer().resetEffects();
    }

    public static void disableMakeupEffect(FenneRo cam) {
        cam.camera.getRenderer().setMakeupEnabled(false);
    }

    public static void enableMakeup(FenneRo cam) {
        cam.camera.getRenderer().setMakeupEnabled(true);
    }

    public static void sendMakeupUsageEvent(FenneRo cam) {
        new UsageEvent(UsageEvent.Category.MAKEUP).send();
    }

    public static void requestFilterRefresh(FenneRo cam) {
        cam.refreshFilterState();
    }

    public static void scheduleFilterRefresh(FenneRo cam) {
        cam.refreshFilterState();
    }

    public static void stopRecorder(FenneRo cam) {
        cam.releaseRecorder();
    }

    public void checkNotReleased() {
        // The instance counts as released as soon as a release has been requested, not only once
        // it finishes. Calls made while the release is running already throw.
        if (this.releaseTask.get() != null) {
            throw new IllegalStateException("Instance is already released.");
        }
    }

    public final void checkGpuReady() {
        GpuImageRenderer engine = camera.getEngine();
        // A zero or negative engine size means the GPU surface has no size yet. Capture is refused
        // with GpuNotReadyException instead of being attempted.
        if (engine.getWidth() <= 0 || engine.getHeight() <= 0) {
            throw new GpuNotReadyException();
        }
    }

    public static final class GpuNotReadyException extends IllegalStateException {
        public GpuNotReadyException() {
            super("GPU filter not ready yet.");
        }
    }

    /**
     * A ConcurrentLinkedQueue lets listeners be added or removed while a frame is being
     * dispatched, with no ConcurrentModificationException. A listener added twice is called twice
     * per frame, and one remove drops only one copy.
     */
    public static final class FilterListenerList implements GpuPipeline.Listener {

        public final Queue<GpuPipeline.Listener> listeners = new ConcurrentLinkedQueue<>();

        @Override
        public void onResult(Object obj) {
            dispatchFrame((GpuPipeline.Frame) obj);
        }

        public void addListener(GpuPipeline.Listener listener) {
            listeners.add(listener);
        }

        public boolean removeListener(GpuPipeline.Listener listener) {
            return listeners.remove(listener);
        }

        public void dispatchFrame(GpuPipeline.Frame frame) {
            for (GpuPipeline.Listener listener : listeners) {
                listener.onResult(frame);
            }
        }
    }

    public final void listenForRelease(final ReleaseCallback releaseCallback) {
        this.releaseTask.get()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnSuccess(ReleaseSuccessConsumer.create(releaseCallback))
            .subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver(DisposeSuccessConsumer.create(), DisposeErrorConsumer.create()));
    }

    public final void releaseInternal(final ReleaseCallback uiCallback) {
        PerfectLib.checkMainThread();
        // A repeated release does not build a second task. It only adds this callback to the
        // existing one, so each callback still gets its onReleased.
        if (releaseTask.get() != null) {
            Logger.info(TAG, "Listen to existed release task.");
            listenForRelease(uiCallback);
            return;
        }

        final io.reactivex.Single task = io.reactivex.Single
                .fromCallable(ReleaseSource.create(this))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(FenneRoStringFunction.create(this))
                .onErrorReturn(MakeupErrorFunction.getInstance())
                .cache();

        // compareAndSet keeps a single release task even if two requests race. The loser only
        // logs. listenForRelease reads releaseTask again, so every caller's callback attaches to
        // whichever task was stored.
        if (releaseTask.compareAndSet(null, task)) {
            Logger.info(TAG, "Ready to release instance.");
        } else {
            Logger.info(TAG, "Already has release task");
        }

        listenForRelease(uiCallback);
    }

    /**
     * Releases this instance of {@link FenneRo}.
     * <p>
     * All resources will be released and this instance becomes unusable afterwards.
     */
    public void release(ReleaseCallback releaseCallback) {
        PerfectLib.checkMainThread();
        checkNotNull(releaseCallback, "releaseCallback can't be null");

        Logger.info(TAG, "release");
        releaseInternal((ReleaseCallback) CallbackWrapper.wrap(ReleaseCallback.class, releaseCallback));
    }

    /**
     * Refuses to run once a release has been requested, unlike releaseRecorder.
     */
    public final void stopRecordingInternal() {
        PerfectLib.checkWorkerThread();
        checkNotReleased();

        releaseRecorder();
    }

    /**
     * Skips checkNotReleased, unlike stopRecordingInternal. This lets the recorder still be
     * stopped after releaseTask has been set.
     */
    public final void releaseRecorder() {
        PerfectLib.checkWorkerThread();
        videoRecorder.stop();
    }

    /**
     * Starts recording video from the frames of {@link #sendCameraBuffer(CameraFrame)}.
     * Must be called from a worker thread.
     *
     * @param outputPath The video path of the recording file.
     * @param width The width of the video.
     * @param height The height of the video.
     * @param durationSeconds The maximum duration of the video, in seconds.
     * @param frameRate The frame rate of the video.
     * @param videoCallback The callback to monitor status of the video recording session.
     *
     * @see #stopRecording()
     * @see #sendCameraBuffer(CameraFrame)
     */
    public void startRecording(String outputPath, int width, int height, int durationSeconds, int frameRate,
                               VideoCallback videoCallback) {
        PerfectLib.checkWorkerThread();
        Logger.info(TAG, "startRecording");
        startRecordingInternal(outputPath, width, height, durationSeconds, frameRate, videoCallback);
    }

    public final void startRecordingInternal(String outputPath, int width, int height, int durationSeconds, int frameRate,
                                             VideoCallback videoCallback) {
        PerfectLib.checkWorkerThread();
        checkNotReleased();
        checkNotNull(videoCallback, "videoCallback can't be null.");

        // The orientation comes from the app resources, while the rotation comes from the default
        // display.
        int displayOrientation = AppContext.get().getResources().getConfiguration().orientation;
        boolean isLandscape = displayOrientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        int displayRotation = getDisplayRotation();
        int rotationOffset = camera.getRenderer().getRotationOffset();
        // Net effect of the branches below: the recorder gets width and height swapped exactly
        // when ignoreRotation is false, whatever the orientation. Orientation only picks which
        // branch gets there. With displayRotation 90 and rotationOffset 90, (90 + 90) % 180 is 0,
        // so a 720x1280 request starts the recorder at 1280x720. With displayRotation 0 and offset
        // 90 the sum is 90, and the request passes through unswapped.
        boolean ignoreRotation = ((displayRotation + rotationOffset) % 180) != 0;
        if ((isLandscape && !ignoreRotation) || (!isLandscape && ignoreRotation)) {
            if (isLandscape) {
                videoRecorder.start(outputPath, height, width, durationSeconds, frameRate);
            } else {
                videoRecorder.start(outputPath, width, height, durationSeconds, frameRate);
            }
        } else {
            if (isLandscape) {
                videoRecorder.start(outputPath, width, height, durationSeconds, frameRate);
            } else {
                videoRecorder.start(outputPath, height, width, durationSeconds, frameRate);
            }
        }

        videoRecorder.setCallback(new VideoRecordingCallback(this, videoCallback));
    }

    /**
     * Returns the display rotation in degrees.
     */
    public static int getDisplayRotation() {
        // Throws if the window service is unavailable. Any rotation value not listed maps to 0.
        WindowManager wm = (WindowManager) checkNotNull(AppContext.get().getSystemService(Context.WINDOW_SERVICE),
                                                        "Can't get WINDOW_SERVICE.");
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }

    /**
     * Gets the supported functionalities of the {@link FenneRo} instance.
     */
    public Set<Functionality> getAvailableFunctionalities() {
        return functionalities;
    }

    /**
     * A callback to monitor a video recording session.
     *
     * @see FenneRo#startRecording(String, int, int, int, int, VideoCallback)
     */
    @Keep @KeepPublicClassMembers
    public interface VideoCallback {

        /**
         * Called after a frame is encoded.
         *
         * @param durationUs The time stamp, in microseconds, of the encoded frame.
         */
        void onFrameEncoded(long durationUs);

        /**
         * The callback notifies that the video recording session has failed.
         *
         * @param t Throwable object for the reasons.
         */
        void onFailure(Throwable t);
    }

    /**
     * Stops recording initiated by {@link #startRecording(String, int, int, int, int, VideoCallback)}.
     * Must be called from a worker thread.
     *
     * @see #startRecording(String, int, int, int, int, VideoCallback)
     */
    public void stopRecording() {
        PerfectLib.checkWorkerThread();
        Logger.info(TAG, "stopRecording");
        stopRecordingInternal();
    }

    /**
     * Toggles the comparison view.
     *
     * @param enabled the flag to enable comparison or not
     * @see #setComparisonPosition(float)
     */
    public void enableComparison(boolean enabled) {
        Logger.info(TAG, "enableComparison::enabled=" + enabled);
        checkNotReleased();
        camera.getRenderer().getFilter().setComparisonEnabled(enabled);
    }

    /**
     * Sets the split position of the comparison view.
     *
     * @param percentage The position where the screen is split.
     * @see #enableComparison(boolean)
     */
    public void setComparisonPosition(float percentage) {
        Logger.info(TAG, "setComparisonPosition::position=" + percentage);
        checkNotReleased();
        camera.getRenderer().getFilter().setComparisonPosition(percentage);
    }

    /**
     * @return an Object as source of the video, or null if the buffer output is disabled.
     */
    public Object getVideoCaptureSource() {
        return videoSource;
    }

    /**
     * Sets a {@link FenneRo.PupilAnalysisCallback} for {@link FenneRo} to get pupil locations.
     *
     * @param pupilAnalysisCallback the listener to be called when analysis is complete.
     *                              Set to null to stop current listener.
     */
    public void setPupilAnalysisCallback(PupilAnalysisCallback pupilAnalysisCallback) {
        Logger.info(TAG, "setPupilAnalysisCallback");
        // A non-null callback starts the analysis on the thread pool and then installs the
        // callback. Null clears the callback first, so no further results are delivered, and then
        // posts the stop.
        if (pupilAnalysisCallback != null) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(PupilStartRunnable.create(this));
            camera.getRenderer().setPupilCallback(PupilCallbackWrapper.create(pupilAnalysisCallback));
        } else {
            camera.getRenderer().setPupilCallback(null);
            camera.post(PupilStopRunnable.create(this));
        }
    }

    /**
     * Sets the pupil distance.
     *
     * @param pupilIntensity the pupil distance; must not be NaN or negative.
     */
    public void setPupilDistance(float pupilIntensity) {
        Validator.require(!Float.isNaN(pupilIntensity), "pupilDistance shouldn't be NaN");
        // The NaN check above has to stay separate. Float.compare ranks NaN above every value, so
        // this test alone would accept NaN. It also ranks -0.0f below 0f, so negative zero is
        // rejected here.
        Validator.require(Float.compare(pupilIntensity, 0f) >= 0, "pupilDistance shouldn't be less than 0");
        Logger.info(TAG, "setPupilDistance");
        camera.post(CamIntensityTask.create(this, pupilIntensity));
    }

    public void setWatermarkPosition(WatermarkPosition position) {
        checkNotNull(position, "position can't be null");
        videoRecorder.getOverlay().setWatermarkPosition(position);
    }

    /**
     * Schedules a renderer update based on the categories of the current feature set.
     */
    public final void refreshFilterState() {
        // SKIN_SMOOTHER is removed directly from the set returned by getCategories.
        Set categories = camera.getRenderer().getFeatureSet().getCategories();
        categories.remove(ProductCategory.SKIN_SMOOTHER);
        // Skin smoother is left out of the count. So {HAIR_DYE, SKIN_SMOOTHER} still takes the
        // hair-dye-only path. faceMesh forces the full reset, and so does an empty set.
        if (categories.size() == 1 && categories.contains(ProductCategory.HAIR_DYE) && !applyParams.faceMesh) {
            //-- The only makeup is hair dye
            AsyncTask.THREAD_POOL_EXECUTOR.execute(HairDyeResetTask.create(this));
        } else {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(ResetTask.create(this));
        }
    }

    /**
     * The callback notifies the result of creating {@link FenneRo}.
     */
    @Keep @KeepPublicClassMembers
    public interface CreateCallback {

        /**
         * An instance of {@link FenneRo} is ready.
         */
        void onSuccess(FenneRo fenneRo);

        /**
         * Creating {@link FenneRo} instance failed, see cause for the reason.
         */
        void onFailure(Throwable error);
    }

    /**
     * The callback notifies that results of creating {@link FenneRo} and deriving
     * {@link FramebufferRenderer} are available.
     */
    @Keep @KeepPublicClassMembers
    public interface CreateCallback2 {

        /**
         * An instance of {@link FenneRo} and its {@link FramebufferRenderer} are ready.
         */
        void onSuccess(FenneRo fenneRo, FramebufferRenderer renderer);

        /**
         * Creating {@link FenneRo} instance failed, see cause for the reason.
         */
        void onFailure(Throwable error);
    }

    /**
     * A listener notified when a picture is taken.
     */
    @Keep @KeepPublicClassMembers @FunctionalInterface
    public interface OnPictureTakenListener {

        /**
         * NOP OnPictureTakenListener implementation
         */
        OnPictureTakenListener NOP = NoOpPictureListener.get();

        void onTaken();
    }

    /**
     * The result is posted through AppContext.post rather than delivered on the analysis thread.
     */
    public static void analyzePupils(PupilAnalysisCallback pupilCallback, PupilRawData rawPupil, PupilQualityRaw rawQuality) {
        AppContext.post(PupilResultFactory.create(pupilCallback, new PupilData(rawPupil), new PupilQualityCheck(rawQuality)));
    }

    public static void notifyPupilAnalysis(PupilAnalysisCallback pupilCallback, PupilData pupil, PupilQualityCheck quality) {
        pupilCallback.onAnalyze(pupil, quality);
    }

    /**
     * A callback to receive the picture result.
     */
    @Keep @KeepPublicClassMembers
    public interface PictureCallback {

        /**
         * This callback is called with a generated picture.
         *
         * @param picture makeuped picture.
         * @param originalPicture original picture.
         */
        void onPictureTaken(Bitmap picture, Bitmap originalPicture);

        /**
         * This callback is called if the picture failed to generate.
         *
         * @param throwable cause of failure.
         */
        void onFailure(Throwable throwable);
    }

    /**
     * A callback to receive pupil analysis results.
     */
    @Keep @KeepPublicClassMembers
    public interface PupilAnalysisCallback {
        /**
         * This callback is called when the {@link FenneRo} finishes pupil analysis.
         *
         * @param pupil result of the analysis.
         * @param quality quality of pupil and face.
         */
        void onAnalyze(PupilData pupil, PupilQualityCheck quality);
    }

    /**
     * This callback notifies when the release procedure finished.
     */
    @Keep @KeepPublicClassMembers
    public interface ReleaseCallback {

        /**
         * Signals the instance of {@link FenneRo} reaches end of life.
         */
        void onReleased();
    }

    /**
     * The global intensity and the effect intensity always receive the same value.
     */
    public static void applyFilterIntensity(FenneRo cam, float intensity) {
        cam.camera.getRenderer().getFilter().setGlobalIntensity(intensity);
        cam.camera.getRenderer().getFilter().setGlobalEffectIntensity(intensity);
    }
}
