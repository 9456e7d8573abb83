/*
 * Copies a YUV_420_888 Image into one NV21 byte array. It honours the crop rectangle and each
 * plane's row and pixel strides. Each plane is walked row by row. Luma is copied as is into the
 * front of the array, and the two chroma planes are interleaved behind it, V first and then U.
 */
package camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import dagger.hilt.internal.Preconditions;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class YuvConverter {
    /**
     * Converts an image from the camera into a byte array using NV21 format (3/2 bytes per pixel)
     *
     * @param image Must be in {@link android.graphics.ImageFormat#YUV_420_888} format.
     * @return The converted byte buffer in NV21 format.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public static byte[] toNv21(final Image image) {
        Preconditions.checkArgument(image.getFormat() == ImageFormat.YUV_420_888, "Unsupported image format " + image.getFormat());
        final Rect crop = image.getCropRect();
        final int width = crop.width(), height = crop.height();
        final Image.Plane[] planes = image.getPlanes();
        final byte[] rowData = new byte[planes[0].getRowStride()];
        // YUV_420_888 uses 12 bits per pixel, so a 640x480 crop gives 640*480*12/8 = 460800 bytes:
        // 307200 of luma and 153600 of interleaved chroma.
        final int bufferSize = width * height * ImageFormat.getBitsPerPixel(image.getFormat()) / 8;
        final byte[] output = new byte[bufferSize];
        int channelOffset = 0, outputStride = 1;
        for (int planeIndex = 0; planeIndex < planes.length; planeIndex++) {
            switch (planeIndex) {
                case 0:
                    // luma
                    channelOffset = 0;
                    outputStride = 1;
                    break;
                case 1:
                    // cb
                    channelOffset = width * height + 1;
                    outputStride = 2;
                    break;
                case 2:
                    // cr
                    channelOffset = width * height;
                    outputStride = 2;
                    break;
            }
            final ByteBuffer buffer = planes[planeIndex].getBuffer();
            final int rowStride = planes[planeIndex].getRowStride();
            final int pixelStride = planes[planeIndex].getPixelStride();
            final int shift = planeIndex == 0 ? 0 : 1;
            // Chroma planes are subsampled by two in each direction, so the crop size and origin
            // are halved for them. Reading then starts at rowStride * top + pixelStride * left in
            // that plane's coordinates.
            final int w = width >> shift, h = height >> shift;
            ((Buffer) buffer).position(rowStride * (crop.top >> shift) + pixelStride * (crop.left >> shift));
            for (int row = 0; row < h; row++) {
                int length;
                // Luma with no gaps between samples is bulk-copied straight into the output.
                if (pixelStride == 1 && outputStride == 1) {
                    length = w;
                    buffer.get(output, channelOffset, length);
                    channelOffset += length;
                } else {
                    // Reads only up to the last sample of the row: with w of 320 and pixelStride
                    // of 2, that is 639 bytes. Every pixelStride-th byte is then written
                    // outputStride apart.
                    length = (w - 1) * pixelStride + 1;
                    buffer.get(rowData, 0, length);
                    for (int col = 0; col < w; col++) {
                        output[channelOffset] = rowData[col * pixelStride];
                        channelOffset += outputStride;
                    }
                }
                // Skips the row padding to reach the next row's start. No move is made after the
                // last row, so the position never has to pass that row's final sample.
                if (row < h - 1) {
                    ((Buffer) buffer).position(buffer.position() + rowStride - length);
                }
            }
        }
        return output;
    }
}
