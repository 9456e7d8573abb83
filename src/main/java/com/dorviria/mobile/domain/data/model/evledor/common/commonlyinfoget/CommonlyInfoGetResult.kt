/*
 * Holds the result of fetching the user's common settings: a BaseResult whose rtnData groups one
 * nullable list for each kind of saved item, such as banks, phones, water, cars, cards and
 * schools.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

import com.dorviria.mobile.domain.data.model.BaseResult

// 常用設定_資料取得
data class CommonlyInfoGetResult(
        val rtnData : ResultData? = ResultData()

) : BaseResult() {

    /**
     * Every list defaults to empty except ETagData, which defaults to null, so code that reads
     * ETagData must check for null even when nothing else is missing.
     */
    data class ResultData(
            val bankData : MutableList<CommonlyBank>? = mutableListOf(),
            val phoneData : MutableList<CommonlyTelNumber>? = mutableListOf(),
            val waterData : MutableList<CommonlyWater>? = mutableListOf(),
            val carData : MutableList<CommonlyCarNumber>? = mutableListOf(),
            val creditCardData : MutableList<CommonlyCard>? = mutableListOf(),
            val writeOffData : MutableList<CommonlyWriteOffNumber>? = mutableListOf(),
            val ETagData : MutableList<CommonlyETag>? = null,
            val schoolData : MutableList<CommonlySchoolId>? = mutableListOf()
    )
}
