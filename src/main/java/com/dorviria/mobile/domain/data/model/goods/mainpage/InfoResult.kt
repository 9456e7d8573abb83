/*
 * Groups the possible payloads of one main-page info entry, each a separately typed result that
 * defaults to null. Nothing here limits how many are set, so readers must null-check every field.
 * Unlike AdInfoList, it is not Parcelable.
 */
package com.dorviria.mobile.domain.data.model.goods.mainpage

import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.BannerResult
import com.dorviria.mobile.domain.data.model.common.HotMarketResult
import com.dorviria.mobile.domain.data.model.common.LoudResult
import com.dorviria.mobile.domain.data.model.common.MainGoodsResult
import com.dorviria.mobile.domain.data.model.common.MenuResult
import com.dorviria.mobile.domain.data.model.common.TitleResult
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyItemResult

data class InfoResult(
    var mainGoods: MainGoodsResult? = null,
    var limitBuyItem : LimitBuyItemResult?= null,
    var banner: BannerResult? = null,
    var title: TitleResult? = null,
    var loud: LoudResult? = null,
    var menu: MenuResult? = null,
    var action: ActionResult? = null,
    var textForm: HotMarketResult? = null,
)
