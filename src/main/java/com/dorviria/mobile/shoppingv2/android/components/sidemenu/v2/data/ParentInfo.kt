/*
 * Holds a mutable list of parent categories, each with a code, name and id, plus an optional
 * ChildInfo that defaults to null.
 */
package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.data

import androidx.annotation.Keep

@Keep
data class ParentInfo(val parentCategories: MutableList<ParentCategory> = mutableListOf(), val child: ChildInfo? = null) {
    data class ParentCategory(
        val code: String,
        val name: String,
        val id: String,
    ) {
        override fun toString(): String = "ParentCategories(code=$code, name=$name, id=$id)"
    }
}
