// Stand-in for the makeup SDK's video recorder of the live camera (recorder; its encoder and GL overlay are not rebuilt): it keeps the session it is asked to record and tells its callback that nothing can be encoded here.
package recorder;

import com.renvivel.perfectlib.WatermarkPosition;
import com.torletro.clgpuimage.GpuFilterBase;

public class VideoRecorder {
    /** Told of each encoded frame and of a failed session. */
    public interface Callback {
        void onFrameEncoded(long durationUs);

        void onFailure(Throwable throwable);
    }

    /** The recorder's overlay at the end of the filter chain: where its watermark goes. */
    public static final class Overlay extends GpuFilterBase {
        public WatermarkPosition watermarkPosition;

        public void setWatermarkPosition(WatermarkPosition position) {
            watermarkPosition = position;
        }
    }

    public final Object cacheDirectory;
    private final Overlay overlay = new Overlay();
    private String outputPath;

    public VideoRecorder(Object cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public Overlay getOverlay() {
        return overlay;
    }

    public void prepareFrame() {
    }

    public void start(String outputPath, int width, int height, int durationSeconds, int frameRate) {
        this.outputPath = outputPath;
    }

    public void setCallback(Callback callback) {
        if (outputPath != null) callback.onFailure(new UnsupportedOperationException("No video encoder"));
    }

    public void stop() {
        outputPath = null;
    }
}
