// Stand-in for an animated background sticker of the makeup SDK's live renderer (com.renvivel.perfectlib.fennero.camera; its native APNG decoder and renderer are not rebuilt): it keeps the sticker, its folder and the frame it starts from, and counts the frames it is ticked through; it decodes and draws nothing.
package com.renvivel.perfectlib.fennero.camera;

public abstract class StickerAnimation {
    public final BackgroundHelper helper;
    public final BackgroundConfig.BackgroundSticker sticker;
    public final String directory;
    public final int startFrame;
    public final int bestFrameIndex;
    /** The decoder handle the preview host gives out; none is opened here. */
    public int handle;
    public int frame;

    StickerAnimation(BackgroundHelper helper, BackgroundConfig.BackgroundSticker sticker, String directory, int startFrame, int bestFrameIndex) {
        this.helper = helper;
        this.sticker = sticker;
        this.directory = directory;
        this.startFrame = startFrame;
        this.bestFrameIndex = bestFrameIndex;
    }

    public void tick() {
        frame++;
    }

    public void render() {
    }

    /** Renders the sticker's best frame, as a still background does. */
    public void renderEnabled() {
    }

    public static final class FirstAnimation extends StickerAnimation {
        public FirstAnimation(BackgroundHelper helper, BackgroundConfig.BackgroundSticker sticker, String directory, int startFrame, int bestFrameIndex) {
            super(helper, sticker, directory, startFrame, bestFrameIndex);
        }
    }

    public static final class SecondAnimation extends StickerAnimation {
        public SecondAnimation(BackgroundHelper helper, BackgroundConfig.BackgroundSticker sticker, String directory, int startFrame, int bestFrameIndex) {
            super(helper, sticker, directory, startFrame, bestFrameIndex);
        }
    }
}
