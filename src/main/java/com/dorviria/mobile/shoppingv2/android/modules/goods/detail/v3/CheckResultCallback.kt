/*
 * Function object that applies a goods check result to a purchase dialog. When the
 * additional-purchase flag decodes to NO, it splits the extra goods into those the result still
 * lists and those it does not, and sends each group to the dialog. In every case it then refreshes
 * the dialog item at the stored index.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData

class CheckResultCallback(
    private val data: PurchaseData,
    private val dialog: PurchaseDialog,
    private val index: Int
) : (GoodsInfoRtnData) -> Unit {

    override operator fun invoke(checkResult: GoodsInfoRtnData) {
        if (YesNo.lookup.fromCode(checkResult.addtionSuccess) == YesNo.NO) {
            // Split extra goods by whether the check result still lists their goods code
            val (addtionalPart, unavailablePart) = data.extraBuyGoods.partition { addtion ->
                val goodsData = data.goodsInfoList.getOrNull(addtion.index)
                // If addtionalGoods is null, no extra is found, so every extra lands in the
                // unavailable group.
                val isAvailable = checkResult.addtionalGoods?.firstOrNull {
                    it.goodsCode == goodsData?.goodsCode
                } != null
                isAvailable
            }
            PurchaseDialog.updateAddtionalGoods(
                dialog,
                addtionalPart,
                checkResult.priceSum,
                checkResult.nextAddtionAlertMessage
            )
            PurchaseDialog.updateUnavailableGoods(dialog, unavailablePart)
        }
        PurchaseDialog.refreshItem(dialog, index)
    }
}
