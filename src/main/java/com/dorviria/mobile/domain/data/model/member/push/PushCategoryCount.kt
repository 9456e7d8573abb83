/*
 * Holds nullable per-category message counts, each defaulting to zero when not given.
 */
package com.dorviria.mobile.domain.data.model.member.push

data class PushCategoryCount(
    val msgCount99: Int? = 0,
    val msgCount1: Int? = 0,
    val msgCount2: Int? = 0,
    val msgCount3: Int? = 0,
    val msgCount4: Int? = 0,
    val msgCount5: Int? = 0
)
