package settings

import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult

/**
 * What the category menu's extra panel (ExtraMoreLayout) reports: top its toolbar's navigation,
 * bottom its top bar's other button, fill a tapped row's position and category.
 */
interface PairAccessors {
    val top: () -> Unit
    val bottom: () -> Unit
    val fill: (Int, ChildCategoriesInfoResult) -> Unit
}
