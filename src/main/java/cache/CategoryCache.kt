package cache

import app.prefs2.AppPrefs
import app.text.SafeExecutor
import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesResult
import com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.data.RecordInfo

/**
 * The category side menu's browse records, kept by AppPrefs as a RecordInfo's JSON (its divide
 * groups, ui type "0", and brand groups, ui type "1").
 */
object CategoryCache {
    /** Divide groups first, then brand; none when nothing is kept. */
    fun browseRecords(): List<ChildCategoriesResult> = records()?.getResult() ?: emptyList()

    /** Forgets the groups of one record type: "0" the divide groups, any other the brand groups. */
    fun clearRecords(type: String) {
        val info = records() ?: return
        if ("0" == type) info.divide = mutableListOf() else info.brand = mutableListOf()
        AppPrefs.instance.saveBrowseRecord(SafeExecutor.toJson(info))
    }

    private fun records(): RecordInfo? = SafeExecutor.fromJson(AppPrefs.instance.menuRecordData, RecordInfo::class.java)
}
