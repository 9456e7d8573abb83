/*
 * Declares player control: a mute flag, a position query that takes a long, and per-video state
 * stored and read by numeric id.
 */
package app.goods.video2;

import com.dorviria.mobile.shoppingv2.android.modules.goods.video.repository.VideoState;

public interface VideoPlayerController {

	boolean isMuted();

	// @param mute 静音参数
	void setMute(final boolean mute);

	float getPlaybackPosition(final long refreshProgress);

	void setVideoState(final long videoId, final VideoState videoState);

	VideoState getVideoState(final long videoId);

}
