package fd

import com.dorviria.mobile.domain.data.model.brandsetpage.CategoryInfo

/** What the brand collection shows: the page title and one tab a category. */
data class BrandCollectionData(
    val title: String,
    val categoryList: List<CategoryInfo>,
)
