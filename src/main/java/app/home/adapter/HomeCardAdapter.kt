/*
 * Turns a list of home-feed items into cards in a RecyclerView. Each item's own view type picks
 * the holder and layout to inflate, and the position's item is cast to the class that holder
 * expects when it is bound. Click callbacks and categoryId are handed to holders only when they
 * are created, so they must be assigned before the list is first shown. DiffUtil compares content
 * items by their result object and action items by their action, which limits rebinding to items
 * whose compared field changed.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.MoreBinding
import app.binding.VideoZoneItemBinding
import util.ViewUtils
import app.goods.CarouselGoodsViewHolder
import app.goods.GoodsViewHolder
import app.goods.ImageItemViewHolder
import app.goods.LiveCardViewHolder2
import app.goods.MultiGoodsViewHolder
import app.goods.ProductCardHolder
import app.goods.VodGoodsViewHolder
import app.goods.VodGoodsViewHolder2
import app.intent.DeviceIdProvider
import app.list.LimitProvider
import goods.video.items.ActionResultItem
import goods.video.items.ContentInfoItem
import app.search.text.BaseViewHolder
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Two items count as the same entry only when both are the same item class and their wrapped
 * results are equal. Mixed classes always give false, so DiffUtil removes the old entry and
 * inserts the new one.
 */
class HomeCardAdapter : ListAdapter<LimitProvider, BaseViewHolder<*>>(object : DiffUtil.ItemCallback<LimitProvider>() {
    override fun areItemsTheSame(oldItem: LimitProvider, newItem: LimitProvider): Boolean {
        return when {
            oldItem is ContentInfoItem && newItem is ContentInfoItem -> {
                oldItem.contentInfoResult == newItem.contentInfoResult
            }
            oldItem is ActionResultItem && newItem is ActionResultItem -> {
                oldItem.actionResult == newItem.actionResult
            }
            else -> false
        }
    }

    /**
     * Only the title (for content items) or the action type (for action items) is compared.
     * Changes to any other field of an item already judged the same will not rebind its holder.
     */
    override fun areContentsTheSame(oldItem: LimitProvider, newItem: LimitProvider): Boolean {
        return when {
            oldItem is ContentInfoItem && newItem is ContentInfoItem -> {
                oldItem.contentInfoResult.title == newItem.contentInfoResult.title

            }
            oldItem is ActionResultItem && newItem is ActionResultItem -> {
                oldItem.actionResult.type == newItem.actionResult.type
            }
            else -> false
        }
    }
}) {
    // These lambdas are passed by value into each holder's constructor. Reassigning one later
    // leaves holders that were already created holding the previous lambda.
    var onActionClick: (ActionResult) -> Unit = {}

    var onTrackCardClick: () -> Unit = {}

    var onGoodsClick: (ContentInfoResult) -> Unit = {}

    var onExtraClick: (String) -> Unit = {}

    // Read only in onCreateViewHolder, so existing holders keep the value they were built with; -1
    // means unset.
    var categoryId: Int = -1

    companion object {
        const val CARD_SPAN = 8
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindHolder(holder, position)
    }

    // Each branch casts the item at position to the class its holder needs. A view type paired
    // with the wrong item class throws ClassCastException here. Holders matching no branch, such
    // as the empty holder, are left unbound.
    fun bindHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is LiveCardViewHolder2 -> {
                holder.bindItem(position, getItem(position) as ContentInfoItem)
            }

            is CarouselGoodsViewHolder -> {
                holder.bindItem(position, getItem(position) as ContentInfoItem)
            }

            is VodGoodsViewHolder -> {
                holder.bindItem(position, getItem(position) as ContentInfoItem)
            }

            is ProductCardHolder -> {
                holder.bind(position, getItem(position) as ContentInfoItem)
            }

            is VodGoodsViewHolder2 -> {
                holder.bind(position, getItem(position) as ContentInfoItem)
            }

            is GoodsViewHolder -> {
                // The total list size, not a row count, is passed so the holder can size itself
                // against how many items there are.
                holder.bindWithSpanCount(position, getItem(position) as ContentInfoItem, currentList.size)
            }

            is CardViewHolder -> {
                holder.bindAction(position, getItem(position) as ActionResultItem)
            }

            is MultiGoodsViewHolder -> {
                holder.bindItemWithCount(position, getItem(position) as ContentInfoItem, currentList.size)
            }

            is ImageItemViewHolder -> {
                holder.bindItem(position, getItem(position) as ContentInfoItem)
            }
        }
    }

    // viewType is the value returned by the item's getViewType. Each known constant maps to one
    // holder class and layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            3322092 -> {
                LiveCardViewHolder2(categoryId, onActionClick,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_v3_home_livecard_item, parent, false))
            }

            109548807 -> {
                CarouselGoodsViewHolder(onActionClick,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_v3_home_smallcard_item, parent, false))
            }

            97536 -> {
                VodGoodsViewHolder(categoryId, onGoodsClick, onActionClick,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_v3_home_bigcard_item, parent, false))
            }

            110621003 -> {
                ProductCardHolder(onActionClick, onTrackCardClick,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_v2_home_track_card_item, parent, false))
            }

            98539350 -> {
                VodGoodsViewHolder2(onGoodsClick, onActionClick,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_home_scroll_goods_item, parent, false))
            }

            443164224 -> {
                GoodsViewHolder(onActionClick,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_v2_home_personal_goods_item, parent, false))
            }

            3357525 -> {
                // The card type comes from the view type of the item at position 0, so the more
                // card is sized after the list's first item.
                CardViewHolder(getItemViewType(0), onActionClick,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_v3_home_card_more_item, parent, false))
            }

            71450832 -> {
                MultiGoodsViewHolder(onGoodsClick, onActionClick,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_multi_goods_item, parent, false))
            }

            112202875 -> {
                ImageItemViewHolder(onActionClick,
                    VideoZoneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onExtraClick)
            }

            else -> {
                // Unknown view types get a bare View with no layout, so the item takes up no
                // visible content.
                HomeEmptyViewHolder(View(parent.context))
            }
        }
    }

    fun setCategoryId(id: String?) {
        // A null id resets categoryId to -1.
        categoryId = id?.let { ViewUtils.toInt(it) } ?: -1
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    class HomeEmptyViewHolder(view: View) : BaseViewHolder<LimitProvider>(view) {
        override fun bind(position: Int, item: LimitProvider) {
            bindItem(position, item)
        }

        fun bindItem(position: Int, info: LimitProvider) {}
    }

    // A trailing card whose more icon fires the action. Its width is set from cardType.
    class CardViewHolder(
        val cardType: Int,
        val onActionClick: (ActionResult) -> Unit,
        private val containerView: View,
    ) : BaseViewHolder<LimitProvider>(containerView) {
        private val binding: MoreBinding by lazy {
            MoreBinding.bind(containerView)
        }

        override fun bind(position: Int, item: LimitProvider) {
            bindAction(position, item as ActionResultItem)
        }

        fun bindAction(position: Int, info: ActionResultItem) {
            // Local to each bind, so the 700 ms debounce starts fresh every time the holder is
            // rebound. A tap is accepted only when more than 700 ms have passed since the last
            // accepted tap.
            var lastClickTime = 0L
            binding.moreIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    val interval = currentTime - lastClickTime
                    val minInterval = 700
                    if (interval > minInterval) {
                        onActionClick.invoke(info.actionResult)
                        lastClickTime = currentTime
                    }
                }
            })

            // The "more" card width follows the type of the cards in the same row
            when {
                cardType == 3322092 -> {
                    containerView.layoutParams.width = getCardWidth() / 2
                }

                cardType == 97536 -> {
                    containerView.layoutParams.width = getCardWidth() / 2
                }

                cardType == 109548807 -> {
                    containerView.layoutParams.width = getCardWidth() * 2 / 5
                }
            }
        }

        /**
         * The card width is the screen width divided by 1.2. On a 1080 px screen that gives 900,
         * so the more card is 450 for the two halves cases and 360 for the two-fifths case.
         */
        fun getCardWidth(): Int {
            return (DeviceIdProvider.instance.getScreenWidth(containerView.context)
                .toFloat() / 1.2).toInt()
        }
    }
}
