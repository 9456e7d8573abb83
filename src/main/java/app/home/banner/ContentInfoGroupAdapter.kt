/*
 * Shows a row of ranking cards, each listing up to five ranked goods with image, name, rank badge,
 * price and tag images. The DiffUtil callback matches cards by title. When only goods data other
 * than image, name and action changed, it passes the new goods list as a payload. The
 * three-argument onBindViewHolder then routes that payload to refreshPrices, which redraws only
 * price and tag views; any other change goes through bind. Clicks on a goods slot go to
 * actionClick, and goods-detail actions are first cached with their image preloaded.
 */
package app.home.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.action.PageType
import app.binding.GoodsRankItemBinding
import app.binding.HotSaleRankBinding
import app.home.common.PriceTextFormatter
import app.intent.DeviceIdProvider
import app.search.text.BaseViewHolder
import app.search.text.SearchTextStyler
import app.view.hide
import app.view.show
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoGroupObject
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import goods2.GoodsDataCache
import ui.transform.RoundedCornersTransformation

class ContentInfoGroupAdapter(
    private val actionClick: (action: ActionResult) -> Unit,
    private val instantGoodsPositionListener: (position: Int) -> Unit
) : ListAdapter<ContentInfoGroupObject, ContentInfoGroupAdapter.ContentInfoGroupViewHolder>(
    object : DiffUtil.ItemCallback<ContentInfoGroupObject>() {
        override fun areItemsTheSame(
            oldItem: ContentInfoGroupObject,
            newItem: ContentInfoGroupObject
        ): Boolean {
            // Identity rests on the title alone, so two groups with equal titles count as the same
            // item and are then told apart only by content.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: ContentInfoGroupObject,
            newItem: ContentInfoGroupObject
        ): Boolean {
            // Full equality decides whether the item needs any update; when it is false,
            // getChangePayload picks between a partial and a full bind.
            return oldItem == newItem
        }

        override fun getChangePayload(
            oldItem: ContentInfoGroupObject,
            newItem: ContentInfoGroupObject
        ): Any? {
            // A list payload is sent only when title and action are equal, contentInfo changed and
            // its goods keep the same count, images, names and actions; any other change returns
            // the default payload, which makes the item bind in full.
            return if (oldItem.title == newItem.title &&
                oldItem.action == newItem.action &&
                oldItem.contentInfo?.size == newItem.contentInfo?.size &&
                oldItem.contentInfo.orEmpty().zip(newItem.contentInfo.orEmpty()).all { (o, n) ->
                    o.contentImage == n.contentImage && o.title == n.title && o.action == n.action
                } &&
                oldItem.contentInfo != newItem.contentInfo) {
                // 其他欄位相同，只回傳改變的內容
                newItem.contentInfo
            } else {
                // 若其他欄位也有改變，要重新綁定時回傳 null，table 會自動重新綁定
                super.getChangePayload(oldItem, newItem)
            }
        }
    }
) {
    // Full bind path, reached directly or when the payload overload falls back to super, which for
    // a RecyclerView adapter calls this two-argument version.
    override fun onBindViewHolder(holder: ContentInfoGroupViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(position, item)
    }

    override fun onBindViewHolder(
        holder: ContentInfoGroupViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // 只有 contentInfo 改變時，僅更新價格與標籤欄位
        val newList = payloads.getOrNull(0) as? List<ContentInfoResult>
        // Only the first payload is read. A null, non-list or empty first payload falls back to a
        // full bind, so an empty contentInfo never leaves stale slots showing.
        if (payloads.isNotEmpty() && !newList.isNullOrEmpty()) {
            holder.refreshPrices(newList.orEmpty())
        } else {
            // 其他欄位有被修改時，就直接重新繫結
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentInfoGroupViewHolder {
        return ContentInfoGroupViewHolder(
            HotSaleRankBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            actionClick,
            instantGoodsPositionListener
        )
    }

    class ContentInfoGroupViewHolder(
        val binding: HotSaleRankBinding,
        private val actionClick: (action: ActionResult) -> Unit,
        private val instantGoodsPositionListener: (position: Int) -> Unit
    ) : BaseViewHolder<ContentInfoGroupObject>(binding.root) {

        /**
         * Lazy, so the screen width is first read inside init, where the card width is set.
         */
        val screenWidth by lazy {
            DeviceIdProvider.instance.getScreenWidth(binding.root.context)
        }

        /**
         * Each card is 80% of the screen wide, so a 1080 px screen gives 864 px after the Int
         * truncation.
         */
        init {
            binding.root.layoutParams =
                ViewGroup.LayoutParams((screenWidth * 0.8).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        }

        /**
         * Makes one goods slot visible and fills its image, name, rank badge, price, tags and
         * click handler.
         */
        fun bindRankedItem(
            itemBinding: GoodsRankItemBinding,
            result: ContentInfoResult,
            rank: Int
        ) {
            itemBinding.root.show()

            Glide.with(itemBinding.ivGoodsPic)
                .load(result.contentImage)
                .placeholder(R.drawable.main_page_load_default)
                .transform(RoundedCornersTransformation(4))
                .into(itemBinding.ivGoodsPic)
            itemBinding.tvGoodsName.text = result.title?.toString().orEmpty()

            // Only ranks 0 to 4 set a badge; any other value leaves whatever image the view
            // already had.
            when (rank) {
                0 -> itemBinding.ivRankNum.setImageResource(R.drawable.ic_corner_rank_1)
                1 -> itemBinding.ivRankNum.setImageResource(R.drawable.ic_corner_rank_2)
                2 -> itemBinding.ivRankNum.setImageResource(R.drawable.ic_corner_rank_3)
                3 -> itemBinding.ivRankNum.setImageResource(R.drawable.ic_corner_rank_4)
                4 -> itemBinding.ivRankNum.setImageResource(R.drawable.ic_corner_rank_5)
            }

            bindPrice(itemBinding, result)

            // This timestamp lives in the listener's closure, so every bind starts a fresh
            // throttle. Because it starts at 0, the first click always passes. After a click
            // accepted at 1000 ms, a click at 1500 ms is dropped and one at 1800 ms is accepted.
            var lastClickTime: Long = 0
            itemBinding.root.setOnClickListener {
                val enableClickTime = 700
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > enableClickTime) {
                    // With a null action nothing is dispatched, but the click still resets the
                    // throttle.
                    result.action?.apply {
                        // For goods-detail actions, the goods value, image and title are cached
                        // and the image preload starts before actionClick runs.
                        if (type == PageType.GoodsInfo.code) {
                            GoodsDataCache.putData(
                                value,
                                result.contentImage,
                                result.title?.toString().orEmpty()
                            )
                            GoodsDataCache.preloadImage(it.context, result.contentImage)
                        }
                        actionClick(this)
                    }

                    lastClickTime = currentTime
                }
            }
            itemBinding.frameTag.setTagImage(result.getGoodsTagImages)
        }

        /**
         * All five slots are hidden first, so a recycled holder bound to a group of three goods
         * shows only the first three. Entries past index 4 are skipped.
         */
        override fun bind(position: Int, t: ContentInfoGroupObject) {
            binding.title.text = t.title.orEmpty()

            binding.firstItem.root.hide()
            binding.secondItem.root.hide()
            binding.thirdItem.root.hide()
            binding.fourthItem.root.hide()
            binding.fifthItem.root.hide()

            t.contentInfo?.forEachIndexed { index, result ->
                when (index) {
                    0 -> bindRankedItem(binding.firstItem, result, 0)
                    1 -> bindRankedItem(binding.secondItem, result, 1)
                    2 -> bindRankedItem(binding.thirdItem, result, 2)
                    3 -> bindRankedItem(binding.fourthItem, result, 3)
                    4 -> bindRankedItem(binding.fifthItem, result, 4)
                }
            }

            // Positions 0 and 1 never report; position 2, for example, calls the listener with 2.
            if (position < 0 || position >= 2) {
                instantGoodsPositionListener(position)
            }
        }

        /**
         * Updates slots by the same index mapping as bind but leaves visibility, image and name
         * alone. It relies on the payload rule that the goods count, images, names and actions are
         * unchanged.
         */
        fun refreshPrices(newList: List<ContentInfoResult>) {
            newList.forEachIndexed { index, result ->
                when (index) {
                    0 -> bindPrice(binding.firstItem, result)
                    1 -> bindPrice(binding.secondItem, result)
                    2 -> bindPrice(binding.thirdItem, result)
                    3 -> bindPrice(binding.fourthItem, result)
                    4 -> bindPrice(binding.fifthItem, result)
                }
            }
        }

        // 只更新價格與標籤的部份
        fun bindPrice(
            itemBinding: GoodsRankItemBinding,
            result: ContentInfoResult
        ) {
            // A missing price shows the shimmer placeholder and clears both price texts, so a
            // recycled view does not keep an older price.
            if (result.adPriceString.isNullOrEmpty()) {
                itemBinding.shimmer.show()
                itemBinding.tvPrice.text = ""
                itemBinding.tvOriginalPrice.text = ""
            } else {
                itemBinding.shimmer.hide()
                // The price text goes through the shared span formatter, and the market price is
                // drawn struck through beside it.
                PriceTextFormatter.applyPriceSpansDefault(itemBinding.tvPrice, result.adPriceString.orEmpty(), 0, 0, 0, 14, null)
                SearchTextStyler.helper.setStrikeThroughText(itemBinding.tvOriginalPrice, result.marketPrice.orEmpty())
            }
            itemBinding.frameTag.setTagImage(result.getGoodsTagImages)
        }
    }
}
