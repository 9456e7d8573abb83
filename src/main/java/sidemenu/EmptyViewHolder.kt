/*
 * Holder for rows with no content: the generic bind casts the item to LimitProvider and forwards
 * it to the typed overload.
 */
package sidemenu

import android.view.View
import app.list.LimitProvider
import app.search.text.BaseViewHolder

class EmptyViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
    override fun bind(position: Int, t: Any) {
        bind(position, t as LimitProvider)
    }

    fun bind(position: Int, t: LimitProvider) {
    }
}
