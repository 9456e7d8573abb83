// Stand-in for the makeup SDK's live preview host (preview; part of its renderer, not rebuilt): the frames it has drawn, of which an animated sticker takes its start, and the decoder handles given back to it.
package preview;

public class MakeupCamPreviewDefaults {
    private int frameCount;

    /** The number of frames drawn so far; none is drawn here. */
    public int getFrameCount() {
        return frameCount;
    }

    /** Gives back an animated sticker's decoder handle; no decoder is held here. */
    public void releaseFrame(int handle) {
    }
}
