/*
 * Holds a code and two reassignable lists of child category results, which getResult merges.
 */
package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.data

import androidx.annotation.Keep
import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesResult

@Keep
data class RecordInfo(val code: String = "", var divide: MutableList<ChildCategoriesResult> = mutableListOf(), var brand: MutableList<ChildCategoriesResult> = mutableListOf()) {
    /**
     * Copies the items into a fresh list with divide before brand, so editing the result leaves
     * both fields unchanged; two divide and one brand give three items.
     */
    fun getResult(): MutableList<ChildCategoriesResult> {
        val result = mutableListOf<ChildCategoriesResult>()
        result.addAll(divide)
        result.addAll(brand)
        return result
    }
}
