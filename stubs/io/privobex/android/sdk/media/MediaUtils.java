// Stand-in for the Privobex media SDK's helpers (the SDK can't be had): the members PrivobexMediaService calls.
package io.privobex.android.sdk.media;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;

import io.privobex.android.sdk.media.api.CmsServiceEndPoint;
import io.privobex.android.sdk.media.model.MediaEntry;

import java.util.Objects;

public final class MediaUtils {
    public static final String KEY_DURATION = "android.media.metadata.DURATION";
    public static final String KEY_IS_LIVE = "KEY_IS_LIVE";

    private MediaUtils() {
    }

    public static MediaEntry fromVideo(CmsServiceEndPoint.Video video) {
        MediaEntry entry = new MediaEntry();
        entry.id = video.id;
        entry.title = video.title;
        entry.synopsis = video.synopsis;
        entry.posterUrl = video.poster_url;
        entry.duration = video.duration;
        return entry;
    }

    public static MediaEntry fromLiveVideo(CmsServiceEndPoint.LiveVideoDetail live) {
        MediaEntry entry = new MediaEntry();
        entry.id = live.id;
        entry.title = live.title;
        entry.synopsis = live.synopsis;
        entry.posterUrl = live.poster_url;
        entry.live = !"ended".equals(live.status);
        entry.browsable = !entry.live;
        return entry;
    }

    /** A playlist item is its video under the item's own media ID, which the caller has set on the video. */
    public static MediaEntry fromPlaylistItem(CmsServiceEndPoint.PlaylistItem item) {
        return fromVideo(item.video);
    }

    public static MediaBrowserCompat.MediaItem toMediaItem(MediaEntry entry) {
        Bundle extras = new Bundle();
        extras.putLong(KEY_DURATION, entry.duration);
        extras.putBoolean(KEY_IS_LIVE, entry.live);
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                .setMediaId(entry.id)
                .setTitle(entry.title)
                .setDescription(entry.synopsis)
                .setIconUri(TextUtils.isEmpty(entry.posterUrl) ? null : Uri.parse(entry.posterUrl))
                .setExtras(extras)
                .build();
        return new MediaBrowserCompat.MediaItem(description, entry.browsable
                ? MediaBrowserCompat.MediaItem.FLAG_BROWSABLE : MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    public static String getString(Bundle options, String key, String fallback) {
        if (options == null || !options.containsKey(key)) return fallback;
        return options.getString(key, fallback);
    }

    public static String getErrorMessage(Throwable t) {
        return t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName();
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
