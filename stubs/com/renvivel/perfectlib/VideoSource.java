// Stand-in for the makeup SDK's buffer output of the live camera (com.renvivel.perfectlib; its GL frame reader is not rebuilt): the filter at the end of the chain that a video capture would read its frames from, and which camera they come from.
package com.renvivel.perfectlib;

import com.torletro.clgpuimage.GpuFilterBase;

public final class VideoSource {
    public final Source source = new Source();

    /** The filter the frames are read from. */
    public static final class Source extends GpuFilterBase {
        public boolean frontFacing;
        public android.graphics.Bitmap lastFrame;

        public void onFrame(android.graphics.Bitmap frame) {
            lastFrame = frame;
        }

        public void setFrontFacing(boolean frontFacing) {
            this.frontFacing = frontFacing;
        }
    }
}
