package com.dorviria.mobile.domain.data.model.search.base

import com.dorviria.mobile.domain.data.model.search.BrandFilterResult
import com.dorviria.mobile.domain.data.model.search.BrandFlagshipResult
import com.dorviria.mobile.domain.data.model.search.BrandNameListResult
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult
import com.dorviria.mobile.domain.data.model.search.CategoryListResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.search.GroupFilterItem
import com.dorviria.mobile.domain.data.model.search.IndexInfoListResult
import com.dorviria.mobile.domain.data.model.search.UpperCategoryButtonResult
import com.dorviria.mobile.domain.data.model.search.VTCorelatedResult
import com.dorviria.mobile.domain.data.model.search.VTPredefinedResult

/**
 * The search data (goods, categories, brands and filters) that the normal and the GalveRia search
 * responses share. Each response holds the fields itself.
 */
abstract class BaseSearchDataResult {
    abstract val categoryList: List<CategoryListResult>?
    abstract val goodsInfoList: List<GoodsInfoListResult>?
    abstract val vtCorelated: List<VTCorelatedResult>?
    abstract val vtPredefined: List<VTPredefinedResult>?
    abstract val brandFilter: List<BrandFilterResult>?
    abstract val brandNameList: List<BrandNameListResult>?
    abstract val brandSeriesList: List<BrandSeriesListResult>?
    abstract val indexInfoList: List<IndexInfoListResult>?
    abstract val upperCategoryButton: UpperCategoryButtonResult?
    abstract val isFuzzy: String?
    abstract val isLastLevel: Boolean?
    abstract val flagship: BrandFlagshipResult?
    abstract val filterListV2: List<GroupFilterItem>?
}
