/*
 * Implements CameraController on the android.hardware.Camera API. open resolves a Facing to a
 * camera index by scanning the device's camera info, then opens that camera. The controller keeps
 * the index and the Camera for its lifetime, and release frees the camera. Parameters are wrapped
 * in Camera1Parameters, which translates focus modes between platform constants and names through
 * a fixed map. The wrapper must be handed back to setParameters for its changes to apply. Preview
 * frames are forwarded to the registered callback together with this controller.
 */
package camera;

import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Pair;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class LegacyCameraController extends CameraController {
    /**
     * Maps platform facing constants, boxed as Integer, to Facing. A constant that is not in the
     * map yields null, so it never matches a requested facing.
     */
    public final static Map facingMap = ImmutableMap.builder().put(Camera.CameraInfo.CAMERA_FACING_FRONT, Facing.FRONT).put(Camera.CameraInfo.CAMERA_FACING_BACK, Facing.BACK).build();
    /**
     * Maps each platform focus-mode constant to a name. Camera1Parameters reads it forward to list
     * supported modes and backward to set a mode by name.
     */
    public final static Map focusModes = ImmutableMap.builder().put(Camera.Parameters.FOCUS_MODE_AUTO, "auto").put(Camera.Parameters.FOCUS_MODE_INFINITY, "infinity").put(Camera.Parameters.FOCUS_MODE_MACRO, "macro").put(Camera.Parameters.FOCUS_MODE_FIXED, "fixed").put(Camera.Parameters.FOCUS_MODE_EDOF, "edof").put(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, "continuous-video").put(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, "continuous-picture").build();

    /**
     * Adapter over one Camera.Parameters snapshot; a null snapshot is rejected at construction.
     */
    public final static class Camera1Parameters implements Parameters {
        public final Camera.Parameters params;

        public Camera1Parameters(final Camera.Parameters params) {
            this.params = Objects.requireNonNull(params);
        }

        public static Size2 toSize(final Camera.Size size) {
            return new Size2(size.width, size.height);
        }

        @Override
        public Size2 getPreviewSize() {
            final Camera.Size size = params.getPreviewSize();
            return new Size2(size.width, size.height);
        }

        @Override
        public String getFocusMode() {
            return params.getFocusMode();
        }

        @Override
        public List getSupportedPreviewSizes() {
            // Converts each platform size to a Size2 and collects the results into an immutable
            // list.
            return FluentIterable.from(params.getSupportedPreviewSizes()).transform(Camera1Parameters::toSize).toList();
        }

        @Override
        public void setPreviewSize(int width, int height) {
            params.setPreviewSize(width, height);
        }

        @Override
        public void setFocusMode(String mode) {
            // Reverse lookup by value: the first entry whose name equals mode sets its platform
            // constant. A name that is not in the map leaves the focus mode unchanged, and a null
            // mode throws NullPointerException.
            for (Map.Entry<String ,String> entry: (Set<Map.Entry<String, String>>) LegacyCameraController.getFocusModes().entrySet()) {
                if (mode.equals(entry.getValue())) {
                    params.setFocusMode(entry.getKey());
                    break;
                }
            }
        }

        @Override
        public List getSupportedFocusModes() {
            final ImmutableList.Builder builder = ImmutableList.builder();
            // A platform mode missing from the map gets null from the lookup, which
            // TextUtils.isEmpty treats as empty, so that mode is dropped. For example, if the
            // device lists auto plus an unmapped mode, only "auto" is returned.
            for (String param: params.getSupportedFocusModes()) {
                final String p = (String) getFocusModes().get(param);
                if (!TextUtils.isEmpty(p)) {
                    builder.add(p);
                }
            }
            return builder.build();
        }
    }

    // The camera ID of the opened camera.
    public final int cameraId;
    public final Camera camera;

    /**
     * Opens the camera at construction; a null result from Camera.open throws
     * NullPointerException.
     */
    public LegacyCameraController(int cameraId) {
        this.cameraId = cameraId;
        this.camera = Objects.requireNonNull(Camera.open(cameraId));
    }

    public static Map getFocusModes() {
        return focusModes;
    }

    /**
     * Falls back to camera index 0 when no camera has the requested facing.
     */
    public static int getCameraId(final Facing facing) {
        final Pair<Camera.CameraInfo, Integer> pair = findCameraInfo(facing);
        if (pair == null) {
            return 0;
        }
        return pair.second;
    }

    /**
     * Returns the first index whose facing matches, together with its info, or null if none
     * matches. It throws when the device reports zero cameras. One CameraInfo is reused across the
     * whole scan, and the returned pair holds that same object, filled for the matching index.
     */
    public static Pair<Camera.CameraInfo, Integer> findCameraInfo(final Facing facing) {
        final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        final int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            throw new RuntimeException("No physical camera can be used.");
        }
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (facingMap.get(cameraInfo.facing) == facing) {
                return new Pair<>(cameraInfo, i);
            }

        }
        return null;
    }

    /**
     * Accepts only the back and front constants; any other value throws IllegalArgumentException.
     */
    public static Facing toFacing(int facing) {
        switch (facing) {
            case Camera.CameraInfo.CAMERA_FACING_BACK:
                return Facing.BACK;
            case Camera.CameraInfo.CAMERA_FACING_FRONT:
                return Facing.FRONT;
            default:
                throw new IllegalArgumentException("Only supports front and back camera.");
        }
    }

    public static LegacyCameraController open(final Facing facing) {
        final int cameraId = getCameraId(facing);
        final LegacyCameraController controller = new LegacyCameraController(cameraId);
        return controller;
    }

    @Override
    public DeviceInfo getInfo() {
        // Reads fresh info for the stored index. Any failure, including an unknown facing, is
        // rethrown wrapped in a RuntimeException.
        try {
            final Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            return new DeviceInfo(toFacing(info.facing), info.orientation);
        } catch (Throwable err) {
            throw new RuntimeException(err);
        }
    }

    @Override
    public Parameters getParameters() {
        // Each call wraps a new parameters object taken from the camera.
        return new Camera1Parameters(camera.getParameters());
    }

    @Override
    public void release() {
        camera.release();
    }

    @Override
    public void setParameters(final Parameters params) {
        // Accepts only Camera1Parameters; any other Parameters implementation throws
        // ClassCastException.
        final Camera1Parameters memeB = (Camera1Parameters)params;
        camera.setParameters(memeB.params);
    }

    private void dispatchPreviewFrame(final PreviewCallback callback, final byte[] data, final Camera camera) {
        callback.onPreviewFrame(data, this);
    }

    @Override
    public void setPreviewCallback(final PreviewCallback callback) {
        if (callback == null) {
            camera.setPreviewCallback(null);
        }
        else {
            // Wraps the platform callback so that the registered callback receives this controller
            // instead of the raw Camera.
            camera.setPreviewCallback((data, camera) -> dispatchPreviewFrame(callback, data, camera));
        }
    }

    @Override
    public void startPreview() {
        camera.startPreview();
    }

    @Override
    public void stopPreview() {
        // Detaches the callback before stopping. After a later startPreview, frames reach a
        // callback only if setPreviewCallback is called again.
        camera.setPreviewCallback(null);
        camera.stopPreview();
    }
}
