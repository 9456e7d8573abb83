package settings

import app.menu.listener.OptionListener
import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult
import com.dorviria.mobile.domain.data.model.goods.category.ExtraChildCategoriesResult

/**
 * What the category side menu's rows report (the holders of app/menu/ui, through the adapters of
 * sidemenu/): caption a tab title's list position (OptionListener), icon a top category, style a
 * picture category with the parent's code and id, header a brand row, body a row of an extra group,
 * label an extra group's "more", footer a browse-record header's trash (its label and record type).
 */
interface Accessors : OptionListener {
    val icon: CategoryClick
    val style: ItemClick
    val header: (ChildCategoriesInfoResult) -> Unit
    val body: (ChildCategoriesInfoResult) -> Unit
    val label: (ExtraChildCategoriesResult) -> Unit
    val footer: (String, String) -> Unit

    fun interface CategoryClick {
        fun onCategoryClick(position: Int, code: String?, name: String?, title: String?)
    }

    fun interface ItemClick {
        fun onItemClick(position: Int, info: ChildCategoriesInfoResult, parentCodeId: Pair<String, String>)
    }
}
