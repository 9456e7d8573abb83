/*
 * Callback contract for playback events on a GoodsVideo. Most event methods receive the video they
 * concern, release and reset take no argument, and isVideoPlaying lets the implementer report its
 * current playback state back to the caller.
 */
package app.goods.video;

import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideo;

/**
 * Callbacks for events on a {@link GoodsVideo}.
 */
public interface GoodsVideoListener {

    void onVideoReady(GoodsVideo goodsVideo);

    void onVideoPrepared(GoodsVideo goodsVideo);

    void onVideoMute(GoodsVideo goodsVideo);

    void onVideoPlay(GoodsVideo goodsVideo);

    void onVideoProgress(GoodsVideo goodsVideo);

    void onVideoSeek(GoodsVideo goodsVideo);

    void onVideoEnd(GoodsVideo goodsVideo);

    void onVideoPause(GoodsVideo goodsVideo);

    void onVideoRelease();

    void onVideoReset();

    boolean isVideoPlaying();

    void onVideoFullscreen(GoodsVideo goodsVideo);

    void onVideoClick(GoodsVideo goodsVideo);

    /** Retries the next page after a failed load-more. */
    void onLoadMoreRetryClicked();
}
