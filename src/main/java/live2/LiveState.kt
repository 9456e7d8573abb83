package live2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dorviria.mobile.domain.data.model.live.VideoGoods
import com.dorviria.mobile.domain.data.model.live.VideoPromotions
import com.dorviria.mobile.shoppingv2.android.live.VideoQuality
import com.dorviria.mobile.shoppingv2.android.live.player.MomoStreamingCore
import com.dorviria.mobile.shoppingv2.android.live.player.PlaybackState
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel

/**
 * What a live page's detail pages show of the live: the goods on show (its goods card), the promotions (the settings
 * menu's sheet) and the quality the page's player plays at, from the page's detail view model and player.
 */
class LiveState(private val viewModel: LiveStreamingDetailViewModel, private val player: MomoStreamingCore) {

    /** The goods the host is showing. */
    val timer: LiveData<VideoGoods?>
        get() = viewModel.currentGoods

    /** The goods on show, once there is one (the landscape page's goods card). */
    val refreshEvent: LiveData<VideoGoods> = MediatorLiveData<VideoGoods>().apply {
        addSource(viewModel.currentGoods) { goods -> if (goods != null) value = goods }
    }

    /** The live's promotions. */
    val promotions: List<VideoPromotions>
        get() = viewModel.promotions.value.orEmpty()

    /** The quality the player plays at. */
    val qualityOptions: LiveData<VideoQuality>
        get() = viewModel.videoQuality

    fun isPlaying(): Boolean = player.playbackStateFlow.value is PlaybackState.Playing

    /** Plays the live at its quality again. */
    fun refreshQualities() {
        viewModel.videoQuality.value?.let(player::setVideoQuality)
    }

    fun setVideoQuality(quality: VideoQuality) {
        viewModel.videoQuality.value = quality
    }

    fun updateNickname(nickname: String) = viewModel.updateNickname(nickname)
}
