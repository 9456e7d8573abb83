/*
 * Binds one author-name row of the goods detail list. The binder holds an optional
 * GoodsInfoFormData set through setFormData, and its view holder reads it back on bind to fill a
 * TextView. When the form data carries an action, the row becomes clickable, and a click writes
 * the tapped entry into the action's value and navigates with it.
 */
package app.evledor.cardlist

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.action.PageType
import app.search.text.BaseViewHolder
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData
import com.dorviria.mobile.shoppingv2.android.R
import adapter.GoodsDetailAdapter

class AuthorNameViewData : GoodsDetailAdapter.ItemBinder(R.layout.author_name_list_item) {

    /**
     * Stays null until setFormData is called; until then the holder hides the text instead of
     * binding it.
     */
    private var goodsInfoFormData: GoodsInfoFormData? = null

    override fun createViewHolder(itemView: View): BaseViewHolder<*> {
        return AuthorNameViewHolder(itemView)
    }

    fun setFormData(goodsInfoFormData: GoodsInfoFormData) {
        this.goodsInfoFormData = goodsInfoFormData
    }

    class AuthorNameViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {
        private val contentView: TextView = itemView.findViewById(R.id.txtActionContent)

        override fun bind(position: Int, binder: Any?) {
            bindData(position, binder as AuthorNameViewData)
        }

        fun bindData(position: Int, data: AuthorNameViewData) {
            if (data.goodsInfoFormData == null) {
                this.contentView.visibility = View.INVISIBLE
                return
            }

            this.contentView.visibility = View.VISIBLE

            // The entry is taken from actionContents at adapterPosition, not from the position
            // argument; a missing list or entry gives an empty label.
            val name = data.goodsInfoFormData?.actionContents?.get(adapterPosition) ?: ""

            this.contentView.text = name
            // Stored on the view so that onActionClick reads the same form data back from the tag
            // when the row is tapped.
            this.contentView.tag = data.goodsInfoFormData

            if (data.goodsInfoFormData?.action == null) {
                this.contentView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                this.contentView.setOnClickListener(null)
            } else {
                this.contentView.setOnClickListener {
                    onActionClick(it)
                }
            }
        }

        private fun onActionClick(view: View) {
            val formData = contentView.tag as GoodsInfoFormData
            formData.action?.value = formData.actionContents?.get(this@AuthorNameViewHolder.adapterPosition)
            PageType.navigate(this@AuthorNameViewHolder.itemView.context, formData.action, false,
                AuthorNameViewData::class.java.simpleName)
        }
    }
}
