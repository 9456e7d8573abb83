/*
 * Contract for a GIF decoder that reports status, frame and loop counts, moves a frame cursor with
 * advance and rewind, and hands out frames as Bitmaps in a preferred config. The nested pool lets
 * callers supply and take back bitmaps and scratch byte and int arrays.
 */
package app.gif;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface GifDecoder
{
    // Status
    int getStatus();

    // Header parsing
    int getFrameCount();
    int getLoopCount();
    ByteBuffer getData();

    // Frame parsing
    void advance();
    void rewind();
    void clear();

    // Frame fetching
    int getCurrentFrameIndex();
    Bitmap getNextFrame();
    void setPreferredConfig(Bitmap.Config config);

    // Memory management
    interface BitmapPool
    {
        Bitmap getBitmap(int width, int height, Bitmap.Config config);
        void release(Bitmap bitmap);
        byte[] getByteArray(int length);
        void putByteArray(byte[] bytes);
        int[] getIntArray(int length);
        void putIntArray(int[] array);
    }
}
