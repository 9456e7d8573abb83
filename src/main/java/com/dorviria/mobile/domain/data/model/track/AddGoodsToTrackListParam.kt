/*
 * Request body for adding goods to track lists, sent under a host value that defaults to "mobile".
 */
package com.dorviria.mobile.domain.data.model.track

data class AddGoodsToTrackListParam(
    val host: String? = "mobile",
    val param: Param? = Param()
) {
    /**
     * Names a source list, target lists, selected and deselected goods codes, and a select-all
     * flag; every field is nullable but defaults to empty or false.
     */
    data class Param(
        val fromListID: String? = "",
        val toListIDs: List<String>? = emptyList(),
        val selectGoodsCodes: List<String>? = emptyList(),
        val deSelectGoodsCodes: List<String>? = emptyList(),
        val isSelectAll: Boolean? = false
    )
}
