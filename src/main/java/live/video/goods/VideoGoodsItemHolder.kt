package live.video.goods

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.view.show
import com.dorviria.mobile.domain.data.model.live.VideoGoods

/**
 * Base ViewHolder class for video goods item.
 *
 * @param goodsItemView view to wrap
 */
abstract class VideoGoodsItemHolder(private val goodsItemView: View) {
    /**
     * Listener of click event of video goods item
     */
    var onClick: (VideoGoods) -> Unit = NoOpGoodsClick

    /**
     * Listener of long click event of video goods item
     */
    var onLongClick: (VideoGoods) -> Unit = NoOpGoodsLongClick

    /**
     * Listener of click event of the buy button of video goods item
     */
    var onBuyClick: (VideoGoods) -> Unit = NoOpGoodsClick

    /**
     * Show given goods in current ViewHolder; when the item is already visible,
     * a new item view slides in on top of it.
     *
     * @param data goods to show
     */
    open fun updateVideoGoods(data: VideoGoods) {
        // The first show binds in place with no animation.
        if (goodsItemView.visibility != View.VISIBLE) {
            goodsItemView.show()
            setVideoGoods(data)
        } else {
            val newItem = createItemView(data)
            // Throws if the item view is not attached to a ViewGroup.
            val parent = goodsItemView.parent as ViewGroup
            // Starts one view-width to the left and transparent, then slides in over 800 ms. It is
            // added with the same layout params, so it covers the current item.
            newItem.translationX = -goodsItemView.width.toFloat()
            newItem.alpha = 0f
            newItem.animate().apply {
                alpha(1f)
                translationX(0f)
            }.apply {
                duration = 800
                withEndAction { runWhenStarted(newItem, data) }
            }
            parent.addView(newItem, goodsItemView.layoutParams)
        }
    }

    /**
     * The overlay is always removed. This happens at once if the view has no lifecycle owner or is
     * below STARTED; otherwise it happens when setVideoGoods invokes afterEntrance.
     */
    private fun runWhenStarted(newItem: View, data: VideoGoods) {
        val runWhenStopped = {
            (goodsItemView.parent as ViewGroup).removeView(newItem)
        }
        val lifecycleState =
            newItem.findViewTreeLifecycleOwner()?.lifecycle?.currentState ?: return runWhenStopped()

        if (lifecycleState.isAtLeast(Lifecycle.State.STARTED)) setVideoGoods(data, runWhenStopped)
        else runWhenStopped()
    }

    /**
     * Should bind data to view, and create the view, remember to set the click listeners.
     *
     * @param data goods to bind
     * @return bound view
     */
    abstract fun createItemView(data: VideoGoods): View

    /**
     * Does nothing by default.
     */
    open fun onVisibilityChanged(visible: Boolean) {}

    /**
     * Set given goods to the item view
     *
     * @param goods goods to set
     * @param afterEntrance callback to invoke once the goods has been set
     */
    abstract fun setVideoGoods(goods: VideoGoods, afterEntrance: () -> Unit = NoOpAction)

    /**
     * Lets callers invoke the callbacks without null checks.
     */
    private object NoOpAction : () -> Unit {
        override operator fun invoke() = Unit
    }

    private object NoOpGoodsClick : (VideoGoods) -> Unit {
        override operator fun invoke(unused: VideoGoods) = Unit
    }

    private object NoOpGoodsLongClick : (VideoGoods) -> Unit {
        override operator fun invoke(unused: VideoGoods) = Unit
    }
}
