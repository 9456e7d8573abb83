/*
 * Models a mutable add-to-cart request. A wrapper carries a host tag and a Data block. Data holds
 * cycle, SIM and web fields, an optional address and a list of Good entries. Each Good can carry
 * its own lists of gifts, additional goods and set components. Every property is a nullable var
 * with a default, so a no-argument instance is already filled in and callers set only the fields
 * they need.
 */
package com.dorviria.mobile.domain.data.model.newcart

import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData

/**
 * host defaults to "APP" and data to a new Data(), so NewAddCartParam() starts with a non-null
 * body.
 */
data class NewAddCartParam(
    var data: Data?=Data(),
    var host: String? = "APP"
) {
    /**
     * Strings default to "" and lists to empty, cycleForever defaults to true, and only
     * addressData defaults to null; readers must still handle null, since every field is nullable
     * and reassignable.
     */
    data class Data(
        var cycleFrequency: String? = "",
        var cycleTimes: String? = "",
        var cycleYn: String? = "",
        var cycleForever: Boolean? = true,
        var goShopCartYn: String? = "",
        var goods: List<Good>? = listOf(),
        var projectPn: String? = "",
        var simGoodsCode: String? = "",
        var simNum: String? = "",
        var simOrderYn: String? = "",
        var simType: String? = "",
        var sizeFlag: String? = "",
        var webArea: String? = "",
        var webCategoryCode: String? = "",
        var webCategoryNames: String? = "",
        var webCid: String? = "",
        var webCtype: String? = "",
        var webOid: String? = "",
        var addressData: AddressSearchData? = null,
        var goodsShippingDate: String? =""

    ) {
        /**
         * Counts and codes are strings, so a goodsCount of "2" has to be parsed by any code that
         * needs a number.
         */
        data class Good(
            var addtionalGoods: List<AddtionalGood>? = listOf(),
            var applimitBuyYn: String? = "",
            var applimitBuyfsCode: String? = "",
            var cn: String? = "",
            var defDely: String? = "",
            var goodsCode: String? = "",
            var goodsCount: String? = "",
            var goodsdtCode: String? = "",
            var limitBuy4MemberYn: String? = "",
            var limitBuyQty: String? = "",
            var negativeProfit: String? = "",
            var nsGift: List<NsGift>? = listOf(),
            var promoNo: String? = "",
            var recoverYn: String? = "",
            var savegetAmt: String? = "",
            var setGoods: List<SetGood>? = listOf(),
            var useTwnTraCardYn: String? = "",
            var wishGb: String? = "",
            var wishNo: String? = "",
            var work: String? = "",
            var canUseBuy1Get1FreeYn: String? = "",
            var largeMachineMounting: String? = "",
            var largeMachineMountingPromoNo: String? = ""
        ) {
            /**
             * NsGift and AddtionalGood have the same three fields, but as separate types neither
             * can be passed where the other is expected.
             */
            data class NsGift(
                var goodsCode: String? = "",
                var goodsCount: String? = "",
                var goodsdtCode: String? = ""
            )

            data class AddtionalGood(
                var goodsCode: String? = "",
                var goodsCount: String? = "",
                var goodsdtCode: String? = ""
            )

            /**
             * Beyond the code and count fields, SetGood adds a sale price and a sequence value,
             * both as strings.
             */
            data class SetGood(
                var goodsCode: String? = "",
                var goodsCount: String? = "",
                var goodsSalePrice: String? = "",
                var goodsdtCode: String? = "",
                var setGoodsSeq: String? = ""
            )
        }
    }
}
