/*
 * Declares the source the chooser loads its videos from and the VideoData value each entry is
 * returned as. loadVideos takes a Kotlin continuation, so Kotlin callers await it as a suspend
 * function that yields the list. VideoData is an immutable value whose equality covers its URI,
 * id, name, duration and size.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser;

import android.net.Uri;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface VideoDataSource {
    /**
     * Following the Kotlin continuation convention, this returns either the list or a suspension
     * marker. When it suspends, the list is delivered through the continuation.
     */
    Object loadVideos(Continuation<? super List<VideoData>> continuation);

    public static final class VideoData {
        public final Uri uri;
        public final long id;
        public final String name;
        public final int duration;
        public final int size;

        /**
         * uri and name must be non-null. id, duration and size are stored unchecked, so zero or
         * negative values pass through.
         */
        public VideoData(Uri uri, long id, String name, int duration, int size) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(name, "name");
            this.uri = uri;
            this.id = id;
            this.name = name;
            this.duration = duration;
            this.size = size;
        }

        public final Uri getUri() {
            return this.uri;
        }

        public final int getDuration() {
            return this.duration;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VideoData)) {
                return false;
            }
            VideoData videoData = (VideoData) o;
            // Two entries with the same URI but a different name or size are unequal here. The
            // adapter still treats them as the same row, because it matches rows by URI alone.
            return Intrinsics.areEqual(this.uri, videoData.uri) && this.id == videoData.id && Intrinsics.areEqual(this.name, videoData.name) && this.duration == videoData.duration && this.size == videoData.size;
        }

        public int hashCode() {
            return (((((((this.uri.hashCode() * 31) + Long.hashCode(this.id)) * 31) + this.name.hashCode()) * 31) + Integer.hashCode(this.duration)) * 31) + Integer.hashCode(this.size);
        }

        public String toString() {
            Uri uri = this.uri;
            long id = this.id;
            String name = this.name;
            int duration = this.duration;
            int size = this.size;
            return "VideoData(uri=" + uri + ", id=" + id + ", name=" + name + ", duration=" + duration + ", size=" + size + ")";
        }
    }
}
