/*
 * Carries the details of one click on an advertised goods item: siteId defaults to "app" and is
 * read-only, while every other field is mutable and defaults to an empty string or zero.
 */
package com.dorviria.mobile.domain.data.model.search.adplatform

data class ClickAdGoodsParams(
    val siteId: String = "app",
    var adType: String? = "",
    var goodsCode: String? = "",
    var searchKeyWord: String? = "",
    var adKeyword: String? = "",
    var adOrderNo: String? = "",
    var eventTime: Long? = 0L,
    var displayType: String? = "",
    var curPageNum: String? = "",
    var sortingId: Long? = 0L,
    var custNo: String? = "",
    var clickType: String = ""
) {
    /**
     * Gives each click kind a fixed string code, "1" to "4", with Unknown carrying none; clickType
     * above is a plain String, so it holds such a code rather than the object.
     */
    sealed class ClickType(val value: String) {
        object ClickGoods : ClickType("1")
        object AddTrack : ClickType("2")
        object AddCart : ClickType("3")
        object LongPress : ClickType("4")
        object Unknown : ClickType("")
    }
}
