package item

import app.list.LimitProvider
import com.dorviria.mobile.domain.data.model.custask.CustAskNoticeInfo

/** The note on top of a restock-notice list. */
class NoticeItem(val noticeInfo: CustAskNoticeInfo) : LimitProvider {
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 2147483644
    }
}
