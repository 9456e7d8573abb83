/*
 * Checks whether the GPU pipeline works by drawing a known bitmap through a byte-to-float mapping
 * shader into an offscreen pixel buffer and verifying the pixels read back. The answer is computed
 * once per process inside a holder class. That cached flag, the camera ID, the camera mode and a
 * memory tier are passed to a new live makeup filter. The memory tier comes from comparing the
 * reported memory class with a 3 GB threshold.
 */
package app.gpu;

import android.graphics.Bitmap;

import com.torletro.clgpuimage.CLMakeupLiveLipStickFilter.BlendMode;
import com.torletro.clgpuimage.ByteFloatMappingPass;
import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.GpuImage;
import com.torletro.clgpuimage.PixelBuffer;
import com.torletro.clgpuimage.ShaderPass;
import com.renvivel.perfectlib.fennero.camera.CameraConfig;

import app.cache.SizeUnit;

import device.MemoryClass;

import javax.microedition.khronos.egl.EGL10;

public abstract class GpuMakeupUtils
{
    public static boolean isGpuSupported()
    {
        // Runs the full self test on every call; GpuSupportHolder.supported holds the result
        // cached once.
        return runGpuSelfTest();
    }

    public static boolean runGpuSelfTest()
    {
        final ByteFloatMappingPass.Mapping mapping = ByteFloatMappingPass.Mapping.BYTE_TO_FLOAT_MAPPING;

        final Bitmap input = ByteFloatMappingPass.createBitmap(mapping);
        final ShaderPass shaderPass = new ByteFloatMappingPass(mapping);
        final GpuImage gpuImage = GpuImage.create(shaderPass);

        gpuImage.configure(BlendMode.NORMAL, false, false);

        final PixelBuffer pixelBuffer = new PixelBuffer(
            input.getWidth(),
            input.getHeight(),
            EGL10.EGL_NO_CONTEXT);

        // Steps run in order: attach the renderer, set the image, read the bitmap back; the three
        // releases come only after the result has been taken.
        pixelBuffer.setRenderer(gpuImage);
        gpuImage.setImage(input, false);

        final Bitmap result = pixelBuffer.getBitmap();

        shaderPass.release();
        gpuImage.destroy();
        pixelBuffer.release();

        // The method's result is simply the mapping verifier's verdict on the bitmap read back.
        return ByteFloatMappingPass.verifyResult(result);
    }

    public static CLMakeupLiveFilter createLiveFilter(final int cameraID)
    {
        // Reading GpuSupportHolder.supported runs the self test on the first call if it has not
        // run yet.
        final CLMakeupLiveFilter liveFilter = new CLMakeupLiveFilter(
            GpuSupportHolder.supported,
            cameraID,
            900,
            600,
            2,
            CameraConfig.CAMERA_MODE,
            200,
            200,
            300,
            300,
            CLMakeupLiveFilter.Mode.YOUCAM_MAKEUP_MODE,
            getMemoryTier(),
            true);

        return liveFilter;
    }

    public static int getMemoryTier()
    {
        // Gives 4 only when a memory class (in megabytes) is reported and, turned into bytes,
        // exceeds SizeUnit.GBS.toBytes(3), that is 3072 MB. Null or a smaller value gives 2.
        final Integer memoryClass = MemoryClass.getMemoryClass();
        // The L suffixes keep the multiplication in long, so a large memory class cannot overflow
        // int.
        return memoryClass != null && memoryClass * 1024L * 1024L > SizeUnit.GBS.toBytes(3L) ? 4 : 2;
    }

    // the self test runs once, on first use of the holder
    public abstract static class GpuSupportHolder
    {
        /**
         * Class initialization runs the test at most once, and the JVM's init locking makes
         * concurrent first readers wait for that one result.
         */
        public static final boolean supported = isGpuSupported();
    }
}
