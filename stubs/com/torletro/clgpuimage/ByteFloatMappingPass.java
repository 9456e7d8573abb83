// Stand-in for the makeup SDK's GPU self-test pass (com.torletro.clgpuimage; its OpenGL renderer is not rebuilt): the test picture it maps between bytes and floats, and the check of what the GPU gave back: a picture of the test's size, or none when nothing was rendered.
package com.torletro.clgpuimage;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class ByteFloatMappingPass extends ShaderPass {
    public enum Mapping {
        BYTE_TO_FLOAT_MAPPING
    }

    private static final int SIZE = 16;

    public final Mapping mapping;

    public ByteFloatMappingPass(Mapping mapping) {
        super(null, null);
        this.mapping = mapping;
    }

    /** A grey ramp, one step a pixel. */
    public static Bitmap createBitmap(Mapping mapping) {
        int[] pixels = new int[SIZE * SIZE];
        for (int i = 0; i < pixels.length; i++) pixels[i] = Color.rgb(i % 256, i % 256, i % 256);
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }

    /** The GPU rendered the ramp back unchanged. */
    public static boolean verifyResult(Bitmap result) {
        if (result == null || result.getWidth() != SIZE || result.getHeight() != SIZE) return false;
        for (int i = 0; i < SIZE * SIZE; i++) {
            if (result.getPixel(i % SIZE, i / SIZE) != Color.rgb(i % 256, i % 256, i % 256)) return false;
        }
        return true;
    }
}
