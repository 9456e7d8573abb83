/*
 * Handles a tap on one author row by building an author search request from several inputs: the
 * author's name and number, the brand number carried by the incoming action, and the fragment's
 * purchase address data. It wraps that request in an action for the five-hour search result page
 * type, closes the dialog and passes the action to the fragment.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.content.DialogInterface
import app.action.PageType
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam

/**
 * 作者項目點擊：關閉視窗並以該作者查詢相關作品
 */
class AuthorDialogConfirmAction(
    val result: ActionResult?,
    val data: GoodsInfoFormData.AuthorInfo,
    val fragment: GoodsDetailFragment
) : (Int, DialogInterface) -> Unit {
    override fun invoke(i: Int, dialog: DialogInterface) {
        // A null result, extraValue or brandNo all give an empty brand number, so brandList then
        // holds one empty string rather than being empty.
        val brandNo = result?.extraValue?.brandNo ?: ""
        val isEmptyBrand = brandNo.isEmpty()
        // attr1 is "1" only when there is no brand number; for brandNo "B01" it is "", and the
        // same value goes into both the search data and the action's extra value.
        val valueAttr = if (isEmptyBrand) "1" else ""
        // A null author name gives an empty search string and an artist list with a single ""
        // entry.
        val searchString = data.allAuthorName ?: ""
        val searchCust = SessionManager.getCustNo()
        val artistList = listOf(data.allAuthorName ?: "")
        val brandList = listOf(brandNo)
        val authorNo = data.authorNo

        // The address data falls back to a new default AddressSearchData when the fragment has no
        // purchase data or the purchase data has no address.
        val param2 = GalveRiaSearchParam(
            GalveRiaSearchParam.GalveRiaSearchDataParam(
                searchcust = searchCust,
                searchString = searchString,
                segNo = "1",
                attr1 = valueAttr,
                userTyp = "6",
                artistList = artistList,
                brandList = brandList,
                authorNo = authorNo,
                addressData = fragment.purchaseData?.addressSearchData ?: AddressSearchData()
            )
        )
        val forFiveStarAction = ActionResult(
            type = PageType.FiveHoursSearchResult.code,
            extraValue = ExtraValueResult(
                isFromAuthorCreate = 1,
                param2 = param2,
                attr1 = valueAttr
            )
        )

        // The dialog is dismissed before the action is handled, so the sheet is already closing
        // when the fragment acts on the search.
        dialog.dismiss()
        fragment.handleActionResult(forFiveStarAction, false)
    }
}
