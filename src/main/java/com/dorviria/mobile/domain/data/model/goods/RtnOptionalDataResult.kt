/*
 * Parcelable container grouping a goods page's optional sections (banner, limit text, category
 * crumbs, goods info, receive entries) so it can be written to an Android Parcel.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field starts as a non-null default; goodsReceive starts as a one-element list holding a
 * default GoodsReceiveResult, not an empty list, so size checks see one entry.
 */
@Parcelize
data class RtnOptionalDataResult(
    var promoteBanner: PromoteBannerResult? = PromoteBannerResult(),
    var activityLimitDescript: ActivityLimitDescriptResult? = ActivityLimitDescriptResult(),
    var categoryCrumbs: List<CategoryCrumbsResult>? = listOf(),
    var optionalGoodsInfoList: OptionalGoodsInfoListResult? = OptionalGoodsInfoListResult(),
    var goodsReceive: List<GoodsReceiveResult>? = listOf(GoodsReceiveResult())
) : Parcelable
