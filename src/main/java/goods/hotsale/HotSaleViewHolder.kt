/*
 * Binds one ranked hot-sale product row from a HotSaleWrapper: the banner, name, price, favourite
 * icon, sales total, status, rank badge and an optional book/car detail row, and wires every tap
 * inside the row. bind casts the adapter item and hands it to bindView, which fills each view and
 * installs listeners that capture the wrapper and the bind position. Taps on the row, banner and
 * publishing date first cache the goods' banner images for goods-info items, then report an action
 * through GoodsInfoCallback. That report carries a TransitionParameter whose index
 * ListUtils.findIndexOffset derives from the banner's current page. Author and publisher taps go
 * through handleItemClick, and several taps record an analytics event via showRankDialog.
 * updateTotalSales and updateFavorite refresh single views without a full rebind.
 */
package goods.hotsale

import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import app.action.PageType
import app.binding.PressItemBinding
import app.binding.RankItemBinding
import app.binding.SingleRowItemBinding
import app.hotsale.list.GoodsInfoCallback
import app.hotsale4.HotSaleWrapper
import app.search.text.BaseViewHolder
import app.search.text.BookCarDataBinder
import app.search.text.SearchTextStyler
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import alarm.CacheWrapper
import alarm.ListUtils
import ads.AnalyticsTracker
import goods2.GoodsDataCache
import app.view.hide as gone
import app.view.hide
import ui.setOnThrottleClickListener
import app.view.show
import util.ViewUtils

class HotSaleViewHolder(
    val containerView: View,
    val listener: GoodsInfoCallback,
) : BaseViewHolder<Any?>(containerView) {

    /**
     * Passed as fromWhere when a tap navigates with an ActionResult taken from a view's tag.
     */
    private val logTag = "ecApp:${HotSaleViewHolder::class.java.simpleName}"

    /**
     * Created lazily against containerView; the two sub-bindings below are read from it.
     */
    private val binding: RankItemBinding by lazy { RankItemBinding.bind(containerView) }

    private val singleRowBinding: SingleRowItemBinding by lazy { binding.singleRowBinding }

    private val bookCarBinding: PressItemBinding by lazy { binding.singleRowBinding.includedRow }

    /**
     * Cloned once from the included book/car row's layout and reused on every bind; because this
     * initializer reads binding, the lazy binding is already created during construction.
     */
    private var constraintSet = ConstraintSet().apply { clone(binding.singleRowBinding.includedRow.root) }

    override fun bind(
        position: Int,
        item: Any?,
    ) {
        // Any item that is not a HotSaleWrapper, null included, makes this cast throw.
        val itemData = item as HotSaleWrapper
        bindView(position, itemData)
    }

    fun bindView(position: Int, t: HotSaleWrapper) {
        // Fills the author, publisher and release-date views from bookData and carData using the
        // shared constraintSet; the trailing lambda is empty, so nothing runs after binding.
        SearchTextStyler.helper.bindBookCarData(
            binding.singleRowBinding.includedRow.root,
            BookCarDataBinder(
                bookCarBinding.authorName,
                bookCarBinding.pressName,
                bookCarBinding.pressReleaseDate,
            ),
            constraintSet,
            t.bookData,
            t.carData,
            true,
        ) {
            // no-op
        }
        binding.singleRowBinding.includedRow.root.apply {
            // The row is hidden only when bookData is empty and carData is null; either one makes
            // it visible. Both branches are needed because recycled holders keep the previous
            // item's visibility.
            if (t.bookData.isEmpty() && t.carData == null) {
                hide()
            } else {
                show()
            }
        }
        singleRowBinding.banner.run {
            // For goods-info items, the banner images, code, name and current page are cached
            // before the listener is told; the banner itself (this) is the transition view.
            onBannerClickListener = {
                if (t.isGoodsInfoType) {
                    GoodsDataCache.putGoods(itemView.context, CacheWrapper(
                        t.rawData.bannerImages,
                        t.goodsCode,
                        t.goodsName,
                        binding.singleRowBinding.banner.currentItem))
                }

                listener.onGoodsActionResult(
                    bindingAdapterPosition,
                    t.action,
                    GoodsDetailActivity.TransitionParameter(
                        this,
                        ListUtils.findIndexOffset(
                            t.rawData.externalImgUrlArray,
                            t.rawData.bannerImages,
                            binding.singleRowBinding.banner.currentItem,
                        ),
                    ),
                )
            }

            // The banner long press and the row long press both forward rawData through
            // handleLongClick.
            onBannerLongClickListener = {
                handleLongClick(t)
            }

            onVodClickListener = {
                listener.onGoodsActionFinished(
                    bindingAdapterPosition,
                    t.vodUrl,
                    t.goodsName.toString(),
                    t.action,
                )
            }

            // Banner content is set after its listeners, from the item built for this bind
            // position.
            setBannerInfo(t.toBannerItem(position))
        }

        SearchTextStyler.helper.bindTaggedText(
            singleRowBinding.itemName,
            t.goodsName.toString(),
            t.goodsTag,
        )
        singleRowBinding.itemSubTitle.text = t.goodsSubName
        SearchTextStyler.helper.setFormattedPrice(singleRowBinding.itemPrice, t.goodsPrice)

        // The callback sends the negated tracked flag, i.e. the requested new state: a tracked
        // item (true) asks for false. It uses the position captured at bind time.
        singleRowBinding.favIcon.also {
            it.setPicView(t.isTracked) {
                listener.onGoodsInfoLoaded(position, t.rawData, !t.isTracked)
            }
        }

        SearchTextStyler.helper.bindTotalSales(singleRowBinding.totalSaleAmount, t.totalSalesInfo)

        // The rank shown is one-based: position 0 shows "1" with rankImage, positions 1 and 2 show
        // "2" and "3" in momo_color without the image, and position 3 shows "4" in
        // goods_ranking_text.
        if (t.isEnabled) {
            binding.rankText.text =
                (position + 1).toString()
            if (position <= 2) {
                if (position == 0) {
                    binding.rankImage.show()
                } else {
                    binding.rankImage.gone()
                }

                binding.rankText.setTextColor(
                    ViewUtils.getColor(
                        itemView.context,
                        R.color.momo_color,
                    ),
                )
            } else {
                binding.rankImage.gone()
                binding.rankText.setTextColor(
                    ViewUtils.getColor(
                        itemView.context,
                        R.color.goods_ranking_text,
                    ),
                )
            }
        } else {
            // Disabled items show neither the rank image nor the rank number.
            binding.rankImage.gone()
            binding.rankText.gone()
        }

        // A non-empty status text takes the label and hides the icon view; otherwise the label is
        // hidden and bindIconSpans fills the icon view from t.icons, without this code showing it.
        if (t.goodsStatusText.isNotEmpty()) {
            singleRowBinding.itemStatus.text = t.goodsStatusText
            singleRowBinding.itemStatus.show()
            singleRowBinding.itemStatusIcon.gone()
        } else {
            singleRowBinding.itemStatus.gone()
            SearchTextStyler.helper.bindIconSpans(itemView.context, singleRowBinding.itemStatusIcon, t.icons)
        }

        // A whole-row tap takes the same cache-then-report path as a banner tap, with
        // singleRowBinding.banner as the transition view.
        binding.root.setOnThrottleClickListener {
            if (t.isGoodsInfoType) {
                GoodsDataCache.putGoods(itemView.context, CacheWrapper(
                    t.rawData.bannerImages,
                    t.goodsCode,
                    t.goodsName,
                    binding.singleRowBinding.banner.currentItem))
            }

            // bindingAdapterPosition is read when the tap happens, so it tracks the holder's
            // current adapter position, not the position captured at bind.
            listener.onGoodsActionResult(
                bindingAdapterPosition,
                t.action,
                GoodsDetailActivity.TransitionParameter(
                    singleRowBinding.banner,
                    ListUtils.findIndexOffset(
                        t.rawData.externalImgUrlArray,
                        t.rawData.bannerImages,
                        binding.singleRowBinding.banner.currentItem,
                    ),
                ),
            )
        }

        binding.root.setOnLongClickListener {
            handleLongClick(t)
        }

        // The buy button reports the goods code and simOrderYn through onGoodsInfoError.
        singleRowBinding.buyPicture.setOnThrottleClickListener {
            listener.onGoodsInfoError(
                bindingAdapterPosition,
                t.goodsCode,
                t.simOrderYn,
            )
        }

        // books
        bookCarBinding.authorName.setOnThrottleClickListener {
            // Each detail tap passes its own analytics label; the publisher tap below does the
            // same with a different string.
            handleItemClick(it, t, R.string.ev_loc_hot_sale_book_author)
        }

        bookCarBinding.pressName.setOnThrottleClickListener {
            handleItemClick(it, t, R.string.ev_loc_hot_sale_book_publishing)
        }

        bookCarBinding.pressReleaseDate.setOnThrottleClickListener {
            if (t.isGoodsInfoType) {
                GoodsDataCache.putGoods(itemView.context, CacheWrapper(
                    t.rawData.bannerImages,
                    t.goodsCode,
                    t.goodsName,
                    binding.singleRowBinding.banner.currentItem))
            }

            // The publishing-date click sends -1 instead of bindingAdapterPosition. It both navigates and logs the
            // analytics event with this bind's position.
            listener.onGoodsActionResult(
                -1,
                t.action,
                GoodsDetailActivity.TransitionParameter(
                    singleRowBinding.banner,
                    ListUtils.findIndexOffset(
                        t.rawData.externalImgUrlArray,
                        t.rawData.bannerImages,
                        binding.singleRowBinding.banner.currentItem,
                    ),
                ),
            )
            showRankDialog(position, R.string.ev_loc_hot_sale_book_publishing_date, t.goodsCode)
        }
    }

    /**
     * A view with no tag opens the goods through onGoodsActionResult, without the cache write the
     * row tap does; a tagged view is navigated with its tag as an ActionResult. Either way the tap
     * is logged afterwards with bindingAdapterPosition.
     */
    private fun handleItemClick(view: View, item: HotSaleWrapper, @StringRes stringRes: Int) {
        if (view.tag == null) {
            listener.onGoodsActionResult(
                bindingAdapterPosition,
                item.action,
                GoodsDetailActivity.TransitionParameter(
                    singleRowBinding.banner,
                    ListUtils.findIndexOffset(
                        item.rawData.externalImgUrlArray,
                        item.rawData.bannerImages,
                        binding.singleRowBinding.banner.currentItem,
                    ),
                ),
            )
        } else {
            PageType.navigateWithUpdateCheck(
                itemView.context,
                view.tag as ActionResult,
                fromWhere = logTag,
            )
        }
        showRankDialog(bindingAdapterPosition, stringRes, item.goodsCode)
    }

    /**
     * Returning true marks the long click as consumed.
     */
    private fun handleLongClick(item: HotSaleWrapper): Boolean {
        listener.onGoodsInfoListResult(item.rawData)
        return true
    }

    /**
     * Records a sub-location analytics event and shows no dialog. The event carries the hot-sale
     * location, an empty field, the bestseller sub-location, a pair of one-based rank and action
     * label, an empty list, BtnClick and the goods code; position 2 is logged as "3".
     */
    private fun showRankDialog(position: Int, @StringRes action: Int, goodsCode: String) {
        AnalyticsTracker.trackSubLocation(
            ViewUtils.getString(itemView.context, R.string.ev_loc_hot_sale),
            "",
            ViewUtils.getString(itemView.context, R.string.ev_loc_hot_sale_bestseller),
            Pair((position + 1).toString(), ViewUtils.getString(itemView.context, action)),
            emptyList(),
            analytics3.AnalyticsTracker.TrackAction.BtnClick,
            goodsCode,
        )
    }

    /**
     * Rewrites only the sales total, using the same helper as bindView.
     */
    fun updateTotalSales(totalSalesInfo: TotalSalesInfo) {
        SearchTextStyler.helper.bindTotalSales(singleRowBinding.totalSaleAmount, totalSalesInfo)
    }

    /**
     * Rebinds only the favourite icon. Its callback takes absoluteAdapterPosition as the position instead of a bind
     * position.
     */
    fun updateFavorite(hotSaleWrapper: HotSaleWrapper) {
        // The icon follows the passed wrapper's isTracked, and a tap requests the opposite state,
        // as in bindView.
        singleRowBinding.favIcon.setPicView(hotSaleWrapper.isTracked) {
            listener.onGoodsInfoLoaded(absoluteAdapterPosition, hotSaleWrapper.rawData, !hotSaleWrapper.isTracked)
        }
    }
}
