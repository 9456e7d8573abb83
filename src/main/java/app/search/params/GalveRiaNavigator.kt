/*
 * Opens the goods detail page, the hourly search page or the hourly page from an ActionResult, and
 * fills in the warehouse code and address data first. resolveWhCode prefers a whCode parsed from
 * the action's URL parameters and falls back to the locally stored one. openGoodsDetail and
 * openGalveRiaSearch both use it to overwrite the whCode of the parsed search address. In
 * openGalveRiaSearch, a param carried in the action's extra value is launched in place of the one
 * built from the action.
 */
package app.search.params

import android.content.Context
import app.action.PageType
import app.fivehours.address.AddressDialogUtils
import navigation.Navigator
import app.prefs2.AppPrefs
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.GalveRiaActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import app.search.share.SearchSortType

/**
 * @description: 五小時页面「调起」互動。
 * 封装传入 [Context] 便于跳转
 */
object GalveRiaNavigator {

    /**
     * 輔助從 [ActionResult] 取出 whCode。
     */
    fun resolveWhCode(result: ActionResult?): String {
        val urlWhCode = SearchParamBuilder.extractWhCode(result?.extraValue?.urlParameter)
        // A blank code from the URL parameters leads to the AppPrefs value.
        if (!urlWhCode.isBlank()) {
            return SearchParamBuilder.extractWhCode(result?.extraValue?.urlParameter)
        }
        return AppPrefs.getLocalWhCode()
    }

    /** 開啟單品頁。 */
    fun openGoodsDetail(context: Context, action: ActionResult, intervalTime: Int) {
        // A missing value, keyword or recommendId becomes an empty string, so the detail page
        // always receives non-null strings.
        val code = action.value ?: ""
        val channel = action.extraValue?.keyword ?: ""
        val elementId = action.extraValue?.recommendId ?: ""
        val parsed = AddressDialogUtils.parseSearchAddress()
        // When parseSearchAddress yields an address, a copy with the resolved whCode is passed.
        // Otherwise an empty AddressSearchData is passed, and it does not get the resolved whCode.
        val addressData = parsed?.copy(
            whCode = resolveWhCode(action)
        ) ?: AddressSearchData()

        // intervalTime is passed through as bannerPosition.
        GoodsDetailActivity.start(
            context = context,
            goodsCode = code,
            keyWord = channel,
            recommendId = elementId,
            actionResult = action,
            addressSearchData = addressData,
            bannerPosition = intervalTime
        )
    }

    /**
     * 跳轉五小時搜尋頁。
     */
    fun openGalveRiaSearch(context: Context, action: ActionResult) {
        val parseData = SearchParamBuilder.buildSearchParam(action, GalveRiaSearchParam::class.java)
        val isTransGalveRiaSearch = parseData.isBrandPage
        val specialGoodsType = parseData.specialGoodsType
        val galveRiaSearchParam = (parseData.searchParam as GalveRiaSearchParam?)
            ?: GalveRiaSearchParam()
        val cateCode = SearchParamBuilder.getSearchValue(action)

        // Any action type other than FiveHoursSearchResult turns the param into a category browse:
        // searchValue is cleared, cateCode comes from the action, and searchType is kept unless it
        // is null, blank or Accuracy. For example, an Accuracy or null searchType becomes Hot,
        // while any other code stays.
        if (action.type != PageType.FiveHoursSearchResult.code) {
            galveRiaSearchParam.data.searchValue = ""
            galveRiaSearchParam.data.hour = "five"
            galveRiaSearchParam.data.cateCode = cateCode
            galveRiaSearchParam.data.searchType = galveRiaSearchParam.data.searchType
                ?.takeIf { !it.isBlank() && it != SearchSortType.Accuracy.code }
                ?: SearchSortType.Hot.code
        } else {
            // Result-page actions keep their parsed search fields; only hour is forced to five.
            galveRiaSearchParam.data.hour = "five"
        }

        // Unlike openGoodsDetail, apply sets whCode on the parsed address object itself rather
        // than on a copy. If there is no parsed address, the empty fallback gets no whCode.
        galveRiaSearchParam.data.addressSearchData = AddressDialogUtils.parseSearchAddress()
            ?.apply { whCode = GalveRiaNavigator.resolveWhCode(action) }
            ?: AddressSearchData()

        // When the action carries its own galveRiaSearchParam, that one is launched instead, and
        // everything prepared above is ignored.
        val paramFromExtra = action.extraValue?.galveRiaSearchParam?.let { param ->
            param.copy(
                data = action.extraValue?.galveRiaSearchParam?.data?.copy()
                    ?: GalveRiaSearchParam.GalveRiaSearchDataParam()
            )
        }

        // A non-empty cateCode from the action also replaces the cateCode in the extra param. When
        // paramFromExtra is null, the assignment is skipped.
        if (cateCode.isNotEmpty()) {
            paramFromExtra?.data?.cateCode = cateCode
        }
        // specialGoodsType and isBrandPage come from the parsed data, whichever param is launched.
        GalveRiaActivity.start(
            context,
            paramFromExtra ?: galveRiaSearchParam,
            specialGoodsType,
            isTransGalveRiaSearch
        )
    }

    /** 開啟五小時頁。 */
    fun openGalveRia(context: Context) {
        Navigator.launchActivity(context, GalveRiaActivity::class.java, null, true)
    }
}
