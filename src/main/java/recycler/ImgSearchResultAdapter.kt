package recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search2.GoodsBannerItem
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchDoubleRowHolder
import customlist.CustomItemAdapter
import customlist.CustomViewHolder

/** An image-search result page's goods, two a row (ImgSearchDoubleRowHolder), the taps going to [listener]. */
class ImgSearchResultAdapter(private val listener: ImgSearchDoubleRowHolder.ItemActions) : CustomItemAdapter() {

    private val bannerPool = RecyclerView.RecycledViewPool()

    /** Lays the list out in the two-column grid and shows this adapter in it. */
    fun attachTo(recyclerView: RecyclerView) {
        gridInitializer.invoke(recyclerView)
    }

    override fun onCreateItem(parent: ViewGroup, layout: Int): CustomViewHolder =
        ImgSearchDoubleRowHolder(parent, listener, bannerPool)

    override fun onBindItem(holder: CustomViewHolder, position: Int) {
        (holder as ImgSearchDoubleRowHolder).bindView(GoodsBannerItem(getItem(position) as GoodsInfoListResult))
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        (oldItem as GoodsInfoListResult).goodsCode == (newItem as GoodsInfoListResult).goodsCode

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? = null
}
