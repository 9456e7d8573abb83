/*
 * Declares Retrofit suspend calls for tracked goods and custom track lists. They read the tracked
 * goods, add goods to a custom list or remove them, set per-goods track info, edit list info, list
 * the custom lists a good can join, and read goods outside the lists. Each call posts one typed
 * body and resumes the caller with an ApiResult.
 */
package api.service;

import com.dorviria.mobile.domain.data.model.track.AddGoodsToTrackListParam;
import com.dorviria.mobile.domain.data.model.track.AddGoodsToTrackListResult;
import com.dorviria.mobile.domain.data.model.track.AddableTrackListsParam;
import com.dorviria.mobile.domain.data.model.track.AddableTrackListsResult;
import com.dorviria.mobile.domain.data.model.track.RemoveGoodsFromTrackListParam;
import com.dorviria.mobile.domain.data.model.track.RemoveGoodsFromTrackListResult;
import com.dorviria.mobile.domain.data.model.track.SetGoodsTrackInfoParam;
import com.dorviria.mobile.domain.data.model.track.SetGoodsTrackInfoResultV2;
import com.dorviria.mobile.domain.data.model.track.SetTrackListParam;
import com.dorviria.mobile.domain.data.model.track.SetTrackListResult;
import com.dorviria.mobile.domain.data.model.track.TrackListOutsideGoodsParam;
import com.dorviria.mobile.domain.data.model.track.TrackListParameterV2;
import com.dorviria.mobile.domain.data.model.track.TrackListResultV2;

import alarm.ApiResult;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getGoodsTrackList and getTrackListOutsideGoods answer with the same TrackListResultV2, so one
 * result model serves both while their request types differ; every other method pairs its request
 * with its own result type. The Object return type carries either the finished result or a
 * coroutine suspension marker, so these methods are meant to be called from Kotlin coroutines.
 */
public interface TrackListApi {

    /**
     * 取得會員商品追蹤資料
     */
    @POST("goodsTrackListV2")
    Object getGoodsTrackList(@Body TrackListParameterV2 param, Continuation<? super ApiResult<TrackListResultV2>> continuation);

    /**
     * 加入商品到自訂清單
     */
    @POST("addGoodsToTrackList")
    Object addGoodsToTrackList(@Body AddGoodsToTrackListParam param, Continuation<? super ApiResult<AddGoodsToTrackListResult>> continuation);

    /**
     * 設定商品追蹤資訊
     */
    @POST("setGoodsTrackInfo")
    Object setGoodsTrackInfo(@Body SetGoodsTrackInfoParam param, Continuation<? super ApiResult<SetGoodsTrackInfoResultV2>> continuation);

    /**
     * 設定追蹤清單資訊
     */
    @POST("setTrackList")
    Object setTrackList(@Body SetTrackListParam param, Continuation<? super ApiResult<SetTrackListResult>> continuation);

    /**
     * 從清單移除商品
     */
    @POST("removeGoodsFromTrackList")
    Object removeGoodsFromTrackList(@Body RemoveGoodsFromTrackListParam param, Continuation<? super ApiResult<RemoveGoodsFromTrackListResult>> continuation);

    /**
     * 取得可加入之自訂清單
     */
    @POST("getAddableTrackLists")
    Object getAddableTrackLists(@Body AddableTrackListsParam param, Continuation<? super ApiResult<AddableTrackListsResult>> continuation);

    /**
     * 取得追蹤清單外商品
     */
    @POST("getTrackListOutsideGoods")
    Object getTrackListOutsideGoods(@Body TrackListOutsideGoodsParam param, Continuation<? super ApiResult<TrackListResultV2>> continuation);

}
