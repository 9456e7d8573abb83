package app.tallezo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.action.PageType
import app.binding.TalleZoNoticeBinding
import app.binding.TrackCheckableRowBinding
import app.list.LimitProvider
import app.list.LoadMoreViewHolder
import app.search.text.BaseViewHolder
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.track.TrackListGoods
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.track.goods.TalleZoListener
import goods.viewholder.GoodsSingleRowViewHolder
import goods.viewholder.TalleZoViewHolder
import navigation.Navigator
import search.advance.model.TalleZoWrapper

/**
 * The tracked goods page's list (written from its callers, TalleZoFragmentV3 and
 * GoodsSectionDecoration): goods rows (view type 1), the tracked-count row (2) and the paging
 * footer (PageState, 999), whose retry (state 2) asks the page again through setOnLoadMore's
 * action.
 */
class GoodsAdapter(private val listener: TalleZoListener) :
    ListAdapter<LimitProvider, RecyclerView.ViewHolder>(GoodsDiffCallback()) {

    private var onLoadMore: () -> Unit = {}

    fun setOnLoadMore(action: () -> Unit) {
        onLoadMore = action
    }

    fun getItemType(position: Int): Int = getItem(position).viewType

    override fun getItemViewType(position: Int): Int = getItemType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> GoodsSingleRowViewHolder(TrackCheckableRowBinding.inflate(inflater, parent, false), RowCallback(parent))
            2 -> TalleZoViewHolder(TalleZoNoticeBinding.inflate(inflater, parent, false))
            else -> LoadMoreViewHolder({ onLoadMore() }, inflater.inflate(R.layout.search_loading, parent, false))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as BaseViewHolder<Any>).bind(position, item)
    }

    /** What a goods row's taps do: the row's checkbox and delete button go to the page's listener. */
    private inner class RowCallback(private val parent: ViewGroup) : TalleZoCallback {
        override fun handleActionResult(result: ActionResult) {
            PageType.navigate(parent.context, result, false, "TalleZoFragmentV3")
        }

        override fun onEventTracked(eventType: String, trackNo: String) {
            Navigator.GoodsNavigator.openGoodsByGoodsDetailActivity(parent.context, eventType, null, null, null, true)
        }

        override fun onGoodsSelected(goodsWrapper: TalleZoWrapper, transitionParameter: GoodsDetailActivity.TransitionParameter) {
            Navigator.GoodsNavigator.openGoodsByGoodsDetailActivity(parent.context, goodsWrapper.goodsCode, null, null, null, true)
        }

        override fun setFavorite(goodsCode: String, isFavorite: Boolean) {
            listener.onGoodsSelected(goodsCode, isFavorite)
        }

        override fun showError(errorCode: Int, message: String) {
            listener.onGoodsRemoved(errorCode, message)
        }

        override fun showTrackList(trackListGoods: TrackListGoods) {
            listener.onAddToList(trackListGoods.goodsCode.orEmpty())
        }
    }
}
