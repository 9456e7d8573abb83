package repository

import com.dorviria.mobile.domain.data.model.live.VideoGoods

/** The goods a viewer picked in a live's chat ("+1", "N+1"): its goods card shows it, or none. */
sealed class GoodsState {
    data class Selected(val goods: VideoGoods) : GoodsState()

    data object None : GoodsState()
}
