package app.goods.video2;

import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoType;

import kotlin.coroutines.Continuation;

/**
 * Every call takes a Continuation that receives the result. The returned Object carries no further
 * type here.
 */
public interface VideoRepository {

	Object fetchVideos(final Continuation continuation);

	Object fetchVideoUrl(
		final GoodsVideoType goodsVideoType,
		final String videoID,
		final String networkType,
		final Continuation continuation
	);

	Object fetchVideoById(final String videoId, final Continuation continuation);

	Object updateVideoStatus(
		final GoodsVideoType goodsVideoType,
		final String videoID,
		boolean autoPlay,
		final Continuation continuation
	);

	Object reportVideoEvent(
		final String videoID,
		final int progress,
		final String currentStatus,
		final String adsPlayedList,
		final Continuation continuation
	);

}
