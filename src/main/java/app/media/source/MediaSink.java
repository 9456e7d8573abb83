/*
 * Write side of the media pipeline: tracks are added from a MediaFormat, samples are written to a
 * target track, and the sink is then released.
 */
package app.media.source;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface  MediaSink {

    String getOutputPath();

    int addTrack(MediaFormat format, int trackIndex);

    void writeSampleData(int targetTrack, ByteBuffer buffer, MediaCodec.BufferInfo info);

    void release();
}
