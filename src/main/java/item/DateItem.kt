package item

import app.list.LimitProvider

/** A restock-notice list's date header: the day the goods below it were asked for. */
class DateItem(val insertDate: String) : LimitProvider {
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 2147483646
    }
}
