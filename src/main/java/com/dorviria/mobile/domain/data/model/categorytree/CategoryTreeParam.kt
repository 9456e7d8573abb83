/*
 * Bundles a category code, level and type in a nested Data, with host defaulting to "app".
 */
package com.dorviria.mobile.domain.data.model.categorytree

data class CategoryTreeParam(
        val data: Data,
        val host: String = "app"
) {
    data class Data(
            val cateCode: String,
            val cateLevel: String,
            val cateType: String
    )
}
