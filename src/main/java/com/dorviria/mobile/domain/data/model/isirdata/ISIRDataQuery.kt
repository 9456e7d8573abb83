package com.dorviria.mobile.domain.data.model.isirdata

/**
 * The search query values that a voice (ISIR) result gives. The three attribute lists follow the
 * search URL format: names joined by ",", and per name its contents (or numbers) joined by "##",
 * e.g. names "Color,Size", contents "Red##Blue,L", numbers "1##2,3".
 */

private fun ISIRData.indexGroups(): Map<String, List<ISIRData.IndexInfo>> =
    indexInfoList.orEmpty().groupBy { it.indexName.orEmpty() }

/** 主要屬性: the attribute names; null when the result has no attributes. */
fun getMAttl(data: ISIRData): String? =
    data.indexGroups().keys.takeIf { it.isNotEmpty() }?.joinToString(",")

/** 次要屬性: the attribute contents, per name; null when the result has no attributes. */
fun getSAttL(data: ISIRData): String? =
    data.indexGroups().values.takeIf { it.isNotEmpty() }
        ?.joinToString(",") { infos -> infos.joinToString("##") { it.indexContentName.orEmpty() } }

/** 其他屬性: the attribute content numbers, per name; null when the result has no attributes. */
fun getNoAttL(data: ISIRData): String? =
    data.indexGroups().values.takeIf { it.isNotEmpty() }
        ?.joinToString(",") { infos -> infos.joinToString("##") { it.indexContentNo.orEmpty() } }

/** The lowest price, or "" when none was said. */
fun getPriceS(data: ISIRData): String = data.priceS.orEmpty()

/** The highest price, or "" when none was said. */
fun getPriceE(data: ISIRData): String = data.priceE.orEmpty()

/** The search words joined by spaces; "" when there are none. */
fun getSearchValue(data: ISIRData): String = data.searchValue.orEmpty().joinToString(" ")
