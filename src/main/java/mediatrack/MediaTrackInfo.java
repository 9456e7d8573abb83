/*
 * Mutable record for one media track: a time offset, a name and label, and source and target
 * MediaFormat values, each set through a plain setter.
 */
package mediatrack;

import android.media.MediaFormat;

public class MediaTrackInfo {
    /**
     * -1 is the starting offset; shiftTimeOffset in MediaTrackList adds to it rather than
     * replacing it.
     */
    public long   timeOffset = -1;
    public String name;
    public String label;

    public long getTimeOffset() {
        return timeOffset;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public MediaFormat sourceFormat;
    public MediaFormat targetFormat;

    public void setSourceFormat(MediaFormat fmt) {
        sourceFormat = fmt;
    }

    public void setTargetFormat(MediaFormat fmt) {
        targetFormat = fmt;
    }
}
