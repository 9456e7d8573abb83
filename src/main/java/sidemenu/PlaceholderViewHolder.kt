/*
 * Binds nothing; the side-menu adapter creates it for any view type it doesn't recognise.
 */
package sidemenu

import android.view.View
import app.list.LimitProvider
import app.search.text.BaseViewHolder

class PlaceholderViewHolder(view: View) : BaseViewHolder<LimitProvider>(view) {
    override fun bind(position: Int, t: LimitProvider) {
    }
}
