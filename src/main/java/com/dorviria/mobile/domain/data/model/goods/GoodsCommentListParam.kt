/*
 * Request values for fetching one page of comments on a product, with an optional list of filter
 * type strings. FilterType names the filter choices, each pairing a request string with a display
 * label.
 */
package com.dorviria.mobile.domain.data.model.goods

data class GoodsCommentListParam(
    val host:String = "app",
    val goodsCode:String = "",
    val custNo:String = "",
    val curPage:String = "",
    val multiFilterType:List<String>? = emptyList()
) {

    /**
     * Only the star filters set stars, from 1 to 5; the other filters keep the default 0.
     */
    sealed class FilterType(val type:String, val stars:Float = 0F, val typeName:String) {
        object Total : FilterType("total", typeName = "全部留言")
        object HasComment : FilterType("hasComment", typeName = "有評論")
        object HasMedia : FilterType("hasMedia", typeName = "有圖/影片")
        object BestComment : FilterType("bestComment", typeName = "最佳評論")
        object FiveStar : FilterType("fiveStars", 5F,"五星評價")
        object FourStar : FilterType("fourStars", 4F,"四星評價")
        object ThreeStar : FilterType("threeStars", 3F,"三星評價")
        object TwoStar : FilterType("twoStars", 2F,"二星評價")
        object OneStar : FilterType("oneStar", 1F,"一星評價")
    }
}
