/*
 * Implements VideoPlayer on a YouTubePlayerView. The constructor attaches a tracker for the
 * current position and a listener that logs errors and forwards PLAYING and ENDED state changes to
 * the registered PlayerListener. play obtains the view's player once, caches it, then loads the
 * video id parsed from the status URL at the status playing time. getStatus pairs the last
 * requested URL with the tracker's current second, and stop pauses. Video ids come from stripping
 * the YouTube host prefix, then trying each urlPatterns entry in order.
 */
package videoplayer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.util.PlayerStatus;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class YoutubePlayerController implements VideoPlayer {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    // Tried in order against the URL with its YouTube host prefix removed; group 1 is the video id.
    public static final String[] urlPatterns = {"\\?vi?=([^&]*)", "watch\\?.*v=([^&]*)", "(?:embed|vi?)/([^/?]*)", "^([A-Za-z0-9\\-]*)"};
    public PlayerListener listener;
    /**
     * Null until getYouTubePlayerWhenReady delivers the player; while it is null, loading and
     * pausing are skipped.
     */
    public YouTubePlayer youTubePlayer;
    public final YouTubePlayerView playerView;
    public final YouTubePlayerTracker timeTracker = new YouTubePlayerTracker();
    /**
     * Set on every loadVideoFromStatus call, even when no id is parsed, so getStatus reports the
     * last requested URL.
     */
    public String videoUrl = "";

    public YoutubePlayerController(YouTubePlayerView youTubePlayerView) {
        this.playerView = youTubePlayerView;
        youTubePlayerView.addYouTubePlayerListener(this.timeTracker);
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                Timber.e("YoutubePlayer error: " + error.name());
            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                switch (state) {
                    case PLAYING: {
                        // The listener is read when each event arrives, so a later setListener
                        // call takes effect. States other than PLAYING and ENDED are ignored.
                        PlayerListener playingListener = YoutubePlayerController.this.getListener();
                        if (playingListener != null) {
                            playingListener.onPlaying();
                        }
                        break;
                    }
                    case ENDED: {
                        PlayerListener endedListener = YoutubePlayerController.this.getListener();
                        if (endedListener != null) {
                            endedListener.onEnded();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    public final String extractVideoId(String videoUrl) {
        String strippedUrl = stripUrlPrefix(videoUrl);
        for (String pattern : urlPatterns) {
            Matcher matcher = Pattern.compile(pattern).matcher(strippedUrl);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    public PlayerListener getListener() {
        return this.listener;
    }

    public final void loadVideoFromStatus(PlayerStatus status) {
        String url = status.getUrl();
        // The playing time is handed to loadVideo as the start position in seconds.
        int playingTime = status.getPlayingTime();
        this.videoUrl = url;
        String videoId = extractVideoId(url);
        if (videoId == null) {
            return;
        }
        YouTubePlayer player = this.youTubePlayer;
        if (player != null) {
            player.loadVideo(videoId, playingTime);
        }
    }

    public final String stripUrlPrefix(String videoUrl) {
        Matcher matcher = Pattern.compile("^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/").matcher(videoUrl);
        if (!matcher.find()) {
            return videoUrl;
        }
        String prefix = matcher.group();
        // With ignoreCase false, replace removes every occurrence of the matched prefix, not only
        // the leading one.
        return StringsKt.replace(videoUrl, prefix, "", false);
    }

    @Override
    public void play(PlayerStatus playerStatus) {
        // While youTubePlayer is null, each play call asks the view for the player. The callback
        // caches it, so later calls load directly.
        if (this.youTubePlayer == null) {
            this.playerView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                    YoutubePlayerController.this.youTubePlayer = youTubePlayer;
                    YoutubePlayerController.this.loadVideoFromStatus(playerStatus);
                }
            });
        } else {
            loadVideoFromStatus(playerStatus);
        }
    }

    @Override
    public void setListener(PlayerListener playerListener) {
        this.listener = playerListener;
    }

    @Override
    public PlayerStatus getStatus() {
        // The cast truncates the tracker's float second, for example 12.9 becomes 12.
        return new PlayerStatus(this.videoUrl, (int) this.timeTracker.getCurrentSecond());
    }

    @Override
    public void stop() {
        YouTubePlayer player = this.youTubePlayer;
        if (player != null) {
            // Pausing keeps the loaded video, and the tracker keeps its last position, so
            // getStatus still reports both after stop.
            player.pause();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
