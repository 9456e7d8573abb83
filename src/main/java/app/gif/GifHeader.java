/*
 * Mutable holder for parsed GIF state: canvas size, frame count and frame list, background index
 * and color, color table, and the per-frame geometry, delay and interlace fields. Callers write
 * the public fields directly, and the getters expose only size, frame count and background index.
 */
package app.gif;

import java.util.ArrayList;
import java.util.List;

public class GifHeader
{
    public int backgroundIndex = 0;
    public GifFrame currentFrame;
    public int frameCount = 0;
    /**
     * The list is a raw List, so its element types are not checked at compile time.
     */
    public final List frames = new ArrayList();
    public int frameLeft;
    public int frameTop;
    public int presentFrameHeight;
    public int presentFrameWidth;
    public int previousFrameIndex = -1;
    public int backgroundColor;
    public int delay;
    public int[] colorTable = null;
    public boolean interlaced;

    public GifHeader()
    {

    }

    public int getHeight()
    {
        return this.presentFrameHeight;
    }

    public int getBackgroundIndex()
    {
        return this.backgroundIndex;
    }

    public int getFrameCount()
    {
        return this.frameCount;
    }

    public int getWidth()
    {
        return this.presentFrameWidth;
    }
}
