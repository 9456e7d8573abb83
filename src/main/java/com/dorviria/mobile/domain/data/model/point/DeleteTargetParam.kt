package com.dorviria.mobile.domain.data.model.point

/**
 * 刪除轉入對象
 */
data class DeleteTargetParam(
    val id: String = ""
)
