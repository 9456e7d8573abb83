package com.dorviria.mobile.domain.data.model.share.v2

/**
 * The kind of page a short share URL is made for ([value] is the srcType the share API takes).
 */
enum class ShareType(val value: String) {
    GoodsDetail("goodsDetail"),
    Classification("classification"),
    SearchResult("searchResult"),
    Marketing("marketing"),
    BrandPage("brandPage"),
    BrandSeries("brandSeries"),
    Web("web"),
    GoodsOfVideo("goodsOfVideo"),
    ActivityOfVideo("activityOfVideo"),
    GalveRiaMainPage("galveRiaMainPage"),
    GalveRiaBrandPage("galveRiaBrandPage"),
    GalveRiaClassification("galveRiaClassification"),
    GalveRiaGoodsDetail("galveRiaGoodsDetail"),
    GalveRiaSearchResult("galveRiaSearchResult")
}
