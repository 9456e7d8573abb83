// Stand-in for the makeup SDK's frame builder (frame; part of its live renderer, not rebuilt): an NV21 buffer of the given size as a frame the renderer takes.
package frame;

import com.renvivel.perfectlib.fennero.camera.FrameInput;

public final class CameraFrameFactory {
    private CameraFrameFactory() {
    }

    public static FrameInput.CameraFrameData create(byte[] nv21, int width, int height) {
        FrameInput.CameraFrameData frame = new FrameInput.CameraFrameData();
        frame.data = nv21;
        frame.width = width;
        frame.height = height;
        frame.timestamp = System.nanoTime() / 1000L;
        return frame;
    }
}
