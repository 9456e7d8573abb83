/*
 * Describes a readable media container through which a reader can select tracks, seek, read and
 * advance through samples, and query rotation, duration and a trim range.
 */
package app.media.source;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface MediaSource {

    long getDurationUs();

    void advance();

    int getSampleTrackIndex();

    long getSampleTime();

    int getRotation();

    int getTrackCount();

    int readSampleData(ByteBuffer buffer, int offset);

    MediaFormat getTrackFormat(int track);

    int getSampleFlags();

    void seekTo(long timeUs, int mode);

    void release();

    void selectTrack(int track);

    TimeRange getRange();
}
