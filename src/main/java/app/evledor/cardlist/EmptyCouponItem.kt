/*
 * Shows a placeholder row in the goods detail list when there is no coupon info. The binder only
 * supplies the layout and holder, and binding fills the layout's MoMoErrorView with a fixed
 * message and icon.
 */
package app.evledor.cardlist

import android.view.View
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.module.base.ui.MoMoErrorView
import adapter.GoodsDetailAdapter
import extensions.getString

class EmptyCouponItem : GoodsDetailAdapter.ItemBinder(R.layout.empty_coupon_info_list_item) {

    override fun createViewHolder(itemView: View): BaseViewHolder<*> {
        return EmptyCouponViewHolder(itemView)
    }

    class EmptyCouponViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {

        override fun bind(position: Int, binder: Any?) {
            bindEmptyState(position, binder as EmptyCouponItem)
        }

        fun bindEmptyState(position: Int, data: EmptyCouponItem) {
            // A missing error_view yields null, and the safe call then skips setting the error.
            val moMoErrorView = itemView.findViewById<MoMoErrorView>(R.id.error_view)
            moMoErrorView?.setError(moMoErrorView.getString(R.string.goods_detail_coupon_error_info), "", R.drawable.icon_search_result_error, 15F)
        }
    }
}
