/*
 * Defines the camera API that callers use without depending on a back end. A static factory picks
 * an implementation by library and facing. Callers then read and write Parameters, register a
 * PreviewCallback, and start and stop preview. Preview frames arrive as byte arrays together with
 * the controller that produced them.
 */
package camera;

import android.content.Context;
import android.util.Log;

import java.util.List;

public abstract class CameraController {
    /**
     * A null library throws NullPointerException at the switch. The legacy path ignores the
     * context, while the Camera2 path is given the application context instead of the caller's
     * context.
     */
    public static CameraController open(final Context context, Library library, Facing facing) {
        Log.d("PfCamera", "[open] library=" + library + ", facing=" + facing);
        switch (library) {
            case CAMERA_1:
                return LegacyCameraController.open(facing);
            case CAMERA_2:
                return Camera2Controller.open(context.getApplicationContext(), facing);
            default:
                throw new IllegalArgumentException("Library " + library + " is not supported!");
        }
    }

    /**
     * Static camera description: the facing and the sensor orientation value reported by the back
     * end.
     */
    public final static class DeviceInfo {
        public final Facing facing;
        public final int orientation;
        public DeviceInfo(final Facing facing, final int orientation) {
            this.facing = facing;
            this.orientation = orientation;
        }
    }

    public abstract DeviceInfo getInfo();
    public abstract Parameters getParameters();
    public abstract void release();
    public abstract void startPreview();
    public abstract void stopPreview();
    public abstract void setParameters(final Parameters params);
    public abstract void setPreviewCallback(PreviewCallback callback);

    public final static class Size2 {
        public final int width, height;
        public Size2(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * In the legacy back end, changes made through these setters reach the camera only when the
     * object is passed back to CameraController.setParameters.
     */
    public interface Parameters {
        Size2 getPreviewSize();
        String getFocusMode();
        void setPreviewSize(int width, int height);
        List getSupportedPreviewSizes();

        /**
         * Takes a mode name in the same form that getSupportedFocusModes lists.
         */
        void setFocusMode(String mode);
        List getSupportedFocusModes();
    }

    public interface PreviewCallback {
        void onPreviewFrame(final byte[] data, final CameraController controller);
    }
}
