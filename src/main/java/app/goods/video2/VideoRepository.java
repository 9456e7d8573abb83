/*
 * Declares data access for goods videos in the shape of Kotlin suspend functions. Each method
 * takes a Continuation as its last parameter and returns Object, so Kotlin callers see coroutine
 * calls whose results arrive wrapped in ApiResult. Video ids travel as strings here, and the video
 * type and network type are passed as arguments.
 */
package app.goods.video2;

import alarm.ApiResult;
import app.goods.video4.GoodsVideosResult2;

import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoTab;
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoType;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface VideoRepository {

	Object fetchVideos(final Continuation<? super ApiResult<List<GoodsVideoTab>>> continuation);

	Object fetchVideoUrl(
		final GoodsVideoType goodsVideoType,
		final String videoID,
		final String networkType,
		final Continuation<? super ApiResult<ShortShareUrlResult>> continuation
	);

	Object fetchVideoById(final String videoId, final Continuation<? super ApiResult<PurchaseData>> continuation);

	Object updateVideoStatus(
		final GoodsVideoType goodsVideoType,
		final String videoID,
		boolean autoPlay,
		final Continuation<? super ApiResult<Unit>> continuation
	);

	/**
	 * Progress is a plain int, and the list of played ads is packed into a single string. The
	 * reply is parsed as GoodsVideosResult2, not Unit like the status update.
	 */
	Object reportVideoEvent(
		final String videoID,
		final int progress,
		final String currentStatus,
		final String adsPlayedList,
		final Continuation<? super ApiResult<GoodsVideosResult2>> continuation
	);

}
