package search.goods

import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult

/**
 * What SearchGoodsViewModel.updateSearchParameters builds the category screen's search page from:
 * the category path, the category's code, the brand code after it, its level and whether the
 * category was picked by hand.
 */
data class UpdateSearchParams(
    val categoryCrumbs: List<CategoryCrumbsResult>,
    val categoryCode: String,
    val tailCode: String,
    val categoryLevel: Int,
    val isManual: Boolean
)
