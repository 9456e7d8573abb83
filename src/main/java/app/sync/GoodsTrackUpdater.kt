/*
 * Sends the requested track state for one goods code and turns the reply into a TrackResult, using
 * the success flag and the result code.
 */
package app.sync

import alarm.ApiResult
import api.service.TrackListApi
import com.dorviria.mobile.domain.data.model.track.SetGoodsTrackInfoParam

class GoodsTrackUpdater(private val trackListService: TrackListApi) {

    suspend fun updateTrackStatus(goodsCode: String, isTrack: Boolean): TrackResult {
        val response = trackListService.setGoodsTrackInfo(
            SetGoodsTrackInfoParam(
                param = SetGoodsTrackInfoParam.Param(
                    goodsCode = goodsCode,
                    isTrack = isTrack
                )
            )
        )

        return if (response is ApiResult.Success) {
            response.data.run {
                // Success carries the server's state, not the requested one, and a missing state
                // counts as false.
                if (success == true && resultCode == "200") {
                    TrackResult.Success(goodsTrackInfo?.isTrack ?: false)
                } else if (success == true && resultCode == "EC0001") {
                    TrackResult.Failure(resultMessage ?: "")
                } else if (success == true && resultCode == "EC0010") {
                    TrackResult.Failure(resultMessage ?: "")
                } else {
                    // Any other code, or a success flag that is false or null, lands here.
                    TrackResult.Unknown
                }
            }
        } else {
            // A failed call gives the same Unknown as an unrecognised reply.
            TrackResult.Unknown
        }
    }
}
