/*
 * Shows a paged list of videos, loading placeholders and a load-more footer in a RecyclerView.
 * Each item supplies its own view type, which is a layout resource id or the footer code.
 * onCreateViewHolder maps that type to a holder, and bindItem casts the item at the position to
 * the type that holder expects. Video holders share the event listener, player controller and link
 * tracker passed to the adapter, and list updates are diffed by GoodsVideoDiffCallback.
 */
package video.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.list.PageState
import app.list.LimitProvider
import app.list.LoadMoreViewHolder
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.ActivityVideoContentItemBinding
import app.binding.GoodsVideoItemBinding
import app.binding.GoodsVideoListShimmerBinding
import app.goods.video.GoodsVideoListener
import app.goods.video2.VideoPlayerController
import goods.video.ui.GoodsVideoHolder
import goods.video.ui.VideoViewHolder
import app.search.text.BaseViewHolder
import app.search.text.BindingViewHolder
import app.search.text.EmptyViewHolder
import app.goods.video4.ActivityVideoContent
import app.goods.video4.GoodsVideoContent
import app.goods.video4.VideoContent

class VideoListAdapter(
    private val eventListener: GoodsVideoListener,
    private val videoCacheStorage: VideoPlayerController,
    private val tracker: VideoLinkListener,
) : ListAdapter<LimitProvider, BaseViewHolder<*>>(GoodsVideoDiffCallback.instance) {

    /**
     * Relies on getItemViewType having picked the holder from the same item, so a mismatch between
     * an item's getViewType and its class would fail the cast. Holders of any other kind, such as
     * the shimmer or empty holder, get nothing bound.
     */
    fun bindItem(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is GoodsVideoHolder -> holder.bindItem(position, getItem(position) as GoodsVideoContent)
            is VideoViewHolder -> holder.bindItem(position, getItem(position) as ActivityVideoContent)
            is LoadMoreViewHolder -> holder.bind(position, getItem(position) as PageState)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindItem(holder = holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Any view type not listed falls to an EmptyViewHolder instead of throwing.
        return when (viewType) {
            R.layout.goods_video_list_shimmer -> {
                // The shimmer placeholder gets a generic binding holder with no listeners because
                // bindItem never binds data to it.
                BindingViewHolder(
                    GoodsVideoListShimmerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            R.layout.goods_video_content_item -> {
                GoodsVideoHolder(
                    GoodsVideoItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    eventListener,
                    videoCacheStorage,
                    tracker
                )
            }
            R.layout.activity_video_content_item -> {
                VideoViewHolder(
                    ActivityVideoContentItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    eventListener,
                    videoCacheStorage,
                    tracker
                )
            }

            // load-more footer
            999 -> {
                // The footer's retry action goes straight to the event listener's
                // onLoadMoreRetryClicked.
                LoadMoreViewHolder(
                    eventListener::onLoadMoreRetryClicked,
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.search_loading,
                        parent,
                        false
                    )
                )
            }

            else -> EmptyViewHolder(parent.context)
        }
    }

    /**
     * Video items report their content id; every other item uses the RecyclerView.Adapter default,
     * which is NO_ID.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).let { item ->
            when (item) {
                is VideoContent -> item.getContentId()

                else -> super.getItemId(position)
            }
        }
    }

    /**
     * The view type comes from the item itself, so a new item type must also be matched in
     * onCreateViewHolder and bindItem.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }
}
