/*
 * Keeps an ordered list of MediaTrackInfo records, one per added source format, and updates a
 * record by its index in the order tracks were added.
 */
package mediatrack;

import android.media.MediaFormat;

import java.util.ArrayList;
import java.util.List;

public class MediaTrackList {

    /**
     * Raw list with initial capacity 2 holding MediaTrackInfo objects, which the index-based
     * methods cast back.
     */
    public List tracks = new ArrayList(2);

    public void addTrack(MediaFormat fmt) {
        MediaTrackInfo ti = new MediaTrackInfo();
        ti.setSourceFormat(fmt);
        tracks.add(ti);
    }

    public List getTracks() {
        return this.tracks;
    }

    public void shiftTimeOffset(int track, long offset) {
        MediaTrackInfo ti = (MediaTrackInfo) tracks.get(track);
        // The shift is added to the current value, e.g. a new track starting at -1 shifted by 500
        // ends at 499; an index not yet added throws IndexOutOfBoundsException.
        ti.setTimeOffset(ti.getTimeOffset() + offset);
    }

    public void setTargetFormat(int track, MediaFormat fmt) {
        MediaTrackInfo ti = (MediaTrackInfo) tracks.get(track);
        ti.setTargetFormat(fmt);
    }

    public void setNameAndLabel(int track, String name, String label) {
        MediaTrackInfo ti = (MediaTrackInfo) tracks.get(track);
        ti.setName(name);
        ti.setLabel(label);
    }

}
