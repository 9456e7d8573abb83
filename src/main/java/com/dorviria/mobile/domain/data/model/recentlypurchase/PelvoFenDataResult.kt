/*
 * Mutable holder pairing a nullable PelvoFenGoodResult list with two nullable integer counters
 * defaulting to zero.
 */
package com.dorviria.mobile.domain.data.model.recentlypurchase

data class PelvoFenDataResult (
    var count: Int? = 0,
    var goods: List<PelvoFenGoodResult>? = null,
    var totalPage: Int? = 0
)
