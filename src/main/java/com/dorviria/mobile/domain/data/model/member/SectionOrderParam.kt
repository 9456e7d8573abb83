package com.dorviria.mobile.domain.data.model.member

/**
 * The member center sections in the order the member arranged them, by key.
 */
data class SectionOrderParam(
    val keys: List<String> = emptyList()
)
