/*
 * Shows streaming cards for live and recorded video and TV listings in a RecyclerView. Holders are
 * chosen by matching each item's view type against the hashCode of a VideoCardViewType instance.
 * Attach and detach events of live-card holders notify an optional callback, and on detach the
 * holder's playback is also toggled. DiffUtil identifies cards by their live or TV info.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.LiveStreamingPortraitBinding
import app.binding.NestedItemStreamAdBinding
import app.binding.NestedStreamLiveLandscapeBinding
import app.binding.StreamingTvItemBinding
import app.goods.LiveCardViewHolder
import app.goods.LiveCardViewHolder3
import app.goods.LivePlayerCompactHolder
import app.goods.LivePlayerHolder
import app.goods.TvLiveCardHolder
import app.list.LimitProvider
import goods.video.items.VideoCardItem
import app.search.text.BaseViewHolder
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.homepage.MainPageStreamingInfoResult

class StreamingCardAdapter(
    private val onActionClick: (ActionResult) -> Unit,
    private val onNewTvLiveClick: (MainPageStreamingInfoResult.VideoCard.TvInfo?) -> Unit
) : ListAdapter<LimitProvider, BaseViewHolder<*>>(object : DiffUtil.ItemCallback<LimitProvider>() {
    /**
     * A live card matches another only by equal liveInfo, and a TV card only by equal tvInfo.
     * Items with neither, or with one of each kind, never match.
     */
    override fun areItemsTheSame(oldItem: LimitProvider, newItem: LimitProvider): Boolean {
        return when {
            oldItem is VideoCardItem && newItem is VideoCardItem -> {
                if (oldItem.liveInfo != null && newItem.liveInfo != null) {
                    oldItem.liveInfo == newItem.liveInfo
                } else if (oldItem.tvInfo != null && newItem.tvInfo != null) {
                    oldItem.tvInfo == newItem.tvInfo
                } else {
                    false
                }
            }

            else -> false
        }
    }

    /**
     * Live cards rebind only when cardType or orientation changes. TV cards judged the same always
     * report equal contents, so they are not rebound.
     */
    override fun areContentsTheSame(oldItem: LimitProvider, newItem: LimitProvider): Boolean {
        return when {
            oldItem is VideoCardItem && newItem is VideoCardItem -> {
                if (oldItem.liveInfo != null && newItem.liveInfo != null) {
                    oldItem.liveInfo?.cardType == newItem.liveInfo?.cardType &&
                            oldItem.liveInfo?.orientation == newItem.liveInfo?.orientation
                } else if (oldItem.tvInfo != null && newItem.tvInfo != null) {
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }
}) {
    // Invoked on both attach and detach of a live-card holder. It stays null until assigned, and
    // in that case nothing is called.
    var onAttachCallback: (() -> Unit)? = null

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindHolder(holder, position)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        onHolderAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*>) {
        onHolderDetached(holder)
    }

    // Only these three holder classes are bound here. Any other holder, including the empty one,
    // is skipped.
    fun bindHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is LiveCardViewHolder -> {
                holder.bind(position, getItem(position) as VideoCardItem)
            }

            is LiveCardViewHolder3 -> {
                holder.bindLiveCard(position, getItem(position) as VideoCardItem)
            }

            is TvLiveCardHolder -> {
                holder.bind(position, getItem(position) as VideoCardItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            // These branch values must equal what VideoCardItem.getViewType returns, or items fall
            // through to the empty holder.
            VideoCardItem.VideoCardViewType.LandscapeLiveType.instance.hashCode() -> {
                LivePlayerCompactHolder(
                    LiveStreamingPortraitBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onActionClick)
            }

            VideoCardItem.VideoCardViewType.PortraitLiveType.instance.hashCode() -> {
                LivePlayerHolder(
                    NestedStreamLiveLandscapeBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false),
                    onActionClick)
            }

            // Recorded and short videos share one holder and layout.
            VideoCardItem.VideoCardViewType.RecordedVideoType.instance.hashCode(), VideoCardItem.VideoCardViewType.ShortVideoType.instance.hashCode(), -> {
                LiveCardViewHolder3(
                    NestedItemStreamAdBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onActionClick
                )
            }

            VideoCardItem.VideoCardViewType.TvInfoType.instance.hashCode() -> {
                TvLiveCardHolder(
                    StreamingTvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onActionClick,
                    onNewTvLiveClick
                )
            }

            else -> {
                StreamingEmptyViewHolder(View(parent.context))
            }
        }
    }

    // super runs before the callback, so the adapter's default attach handling is done first.
    fun onHolderAttached(holder: BaseViewHolder<*>) {
        super.onViewAttachedToWindow(holder)
        if (holder is LiveCardViewHolder) {
            onAttachCallback?.invoke()
        }
    }

    fun onHolderDetached(holder: BaseViewHolder<*>) {
        if (holder is LiveCardViewHolder) {
            // Playback is toggled before the callback fires, so the callback sees the holder's
            // updated playback state.
            holder.togglePlayback()
            onAttachCallback?.invoke()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    class StreamingEmptyViewHolder(view: View) : BaseViewHolder<LimitProvider>(view) {
        override fun bind(position: Int, item: LimitProvider) {
            bindItem(position, item)
        }

        fun bindItem(position: Int, info: LimitProvider) {}
    }
}
