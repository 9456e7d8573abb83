/*
 * Reads encoded media samples from a content URI by handing every sample, track and seek call to
 * one Android MediaExtractor. It also supplies rotation, duration and a trim range. The
 * constructor opens the URI in the extractor and in a MediaMetadataRetriever. The retriever is
 * released before the constructor returns on the normal path, so only the extractor stays open and
 * must later be freed through release().
 */
package app.media.source;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.linkedin.android.litr.exception.MediaSourceException;

import java.io.IOException;
import java.nio.ByteBuffer;

import kk.FenneRoStateKt;

public class MediaExtractorSource implements MediaSource {
    public final MediaExtractor extractor;

    /**
     * Rotation in degrees taken from the video metadata; it stays 0 when the file has no rotation
     * entry.
     */
    public int rotation;
    public long durationUs;

    /**
     * Trim range supplied by the caller; it is stored as given and only handed back by getRange.
     */
    public final TimeRange range;

    public MediaExtractorSource(Context context, Uri uri, TimeRange range) throws MediaSourceException
    {
        this.range = range;
        extractor = new MediaExtractor();
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // An IOException from opening the URI releases both the retriever and the extractor before
        // it is rethrown wrapped as a DATA_SOURCE MediaSourceException.
        try {
            extractor.setDataSource(context, uri, null);
            retriever.setDataSource(context, uri);
        } catch (IOException e) {
            retriever.release();
            extractor.release();
            throw new MediaSourceException(MediaSourceException.Error.DATA_SOURCE, uri, e);
        }
        // The metadata value is a decimal string such as "90", which parseInt turns into 90; a
        // null value leaves rotation at 0.
        String __rot = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        if (__rot != null) {
            rotation = Integer.parseInt(__rot);
        }
        // Duration comes from FenneRoStateKt.getDurationUs, not from the retriever, so the
        // retriever is only used for rotation.
        durationUs = FenneRoStateKt.getDurationUs(context, uri);
        // Only the extractor outlives the constructor from here on.
        retriever.release();
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public void advance() {
        extractor.advance();
    }

    @Override
    public int getSampleTrackIndex() {
        return extractor.getSampleTrackIndex();
    }

    @Override
    public long getSampleTime() {
        return extractor.getSampleTime();
    }

    @Override
    public int getRotation() {
        return rotation;
    }

    @Override
    public int getTrackCount() {
        return extractor.getTrackCount();
    }

    @Override
    public int readSampleData(ByteBuffer byteBuffer, int offset) {
        return extractor.readSampleData(byteBuffer, offset);
    }

    @Override
    public MediaFormat getTrackFormat(int track) {
        return extractor.getTrackFormat(track);
    }

    @Override
    public int getSampleFlags() {
        return extractor.getSampleFlags();
    }

    @Override
    public void seekTo(long timeUs, int mode) {
        extractor.seekTo(timeUs, mode);
    }

    /**
     * Frees only the extractor; the other delegating methods use that same extractor, so none of
     * them should be called after this.
     */
    @Override
    public void release() {
        extractor.release();
    }

    @Override
    public void selectTrack(int track) {
        extractor.selectTrack(track);
    }

    @Override
    public TimeRange getRange() {
        return range;
    }
}
