package app.bottomsheet

import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.StockNoticeStatus

/**
 * An activity told about a login request from a bottom sheet, with the stock-notice state that
 * asked for it, before the login page opens.
 */
interface LoginHost {

    fun requestLogin(type: StockNoticeStatus)
}
