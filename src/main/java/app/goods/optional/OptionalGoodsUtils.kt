/*
 * Helpers over string-keyed maps of optional-goods parameters and info results that select, count
 * or reorder entries by their goodsCode field. The filter and count helpers scan every value,
 * while getGoodsNum does a direct lookup under the combined key goodsCode + goodsTypeCode. The
 * partition helpers keep all entries but move those matching goodsCode to the end.
 */
package app.goods.optional

import format.toIntValue
import com.dorviria.mobile.domain.data.model.goods.OptionalGoodsParameter
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult

fun HashMap<String, OptionalGoodsParameter>.filterParametersByGoodsCode(
    goodsCode: String?
): List<OptionalGoodsParameter> {
    return this.values.filter {
        // A null goodsCode matches only entries whose goodsCode is also null, since == compares
        // nulls without throwing.
        goodsCode == it.goodsCode
    }
}

fun HashMap<String, OptionalGoodsParameter>.countParametersByGoodsCode(goodsCode: String): Int {
    return this.filterParametersByGoodsCode(goodsCode).size
}

fun HashMap<String, OptionalInfoResult>.filterInfoByGoodsCode(
    goodsCode: String?
): List<OptionalInfoResult> {
    return this.values.filter {
        goodsCode == it.goodsCode
    }
}

fun HashMap<String, OptionalGoodsParameter>.getGoodsNum(
    goodsCode: String,
    goodsTypeCode: String
): Int {
    // The key is plain concatenation, so "A1" and "B" look up "A1B". A missing entry or a null
    // goodsNum gives 0.
    return this[goodsCode + goodsTypeCode]?.let { optionalGoodsParameter ->
        optionalGoodsParameter.goodsNum?.let {
            it.toIntValue()
        }
    } ?: 0
}

fun HashMap<String, OptionalGoodsParameter>.partitionParametersByGoodsCode(
    goodsCode: String?
): LinkedHashMap<String, OptionalGoodsParameter> {
    val results = this.filter {
        goodsCode != it.value.goodsCode
    }
    val fineGoods = this.filter {
        goodsCode == it.value.goodsCode
    }

    // Kotlin's Map.filter and plus both build LinkedHashMaps. The result lists non-matching
    // entries first, then matching ones, and the halves share no keys, so nothing is overwritten.
    return results.plus(fineGoods) as LinkedHashMap<String, OptionalGoodsParameter>
}

fun HashMap<String, OptionalInfoResult>.partitionInfoByGoodsCode(
    goodsCode: String?
): LinkedHashMap<String, OptionalInfoResult> {
    val results = this.filter {
        goodsCode != it.value.goodsCode
    }
    val fineGoods = this.filter {
        goodsCode == it.value.goodsCode
    }

    // Same ordering as partitionParametersByGoodsCode: non-matching entries first, entries with
    // this goodsCode last.
    return results.plus(fineGoods) as LinkedHashMap<String, OptionalInfoResult>
}
