/*
 * Holds the member center screen state as nullable, defaulted fields, including per-key UI text
 * and unread counts, features keyed by number, and a section ordering list.
 */
package com.dorviria.mobile.domain.data.model.member

import com.dorviria.mobile.domain.data.model.system.ExtraInfo

/**
 * Every parameter has a default, so a no-argument call yields false, empty strings and empty
 * collections, yet each field stays nullable and can still be set to null explicitly.
 */
data class MemberCenterDataResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val custNo: String? = "",
    val userName: String? = "",
    val extraInfo: ExtraInfo? = ExtraInfo(),
    val uiValue: Map<String, String>? = mapOf(),
    val uiSubtitle: Map<String, String>? = mapOf(),
    val uiUnreadCount: Map<String, Int>? = mapOf(),
    val prohibitFeatures: Map<Int, String>? = mapOf(),
    val monthlyGiveawayUrl: String? = "",
    val bindingState: String? = "",
    val enableNotification: Boolean? = false,
    val monthlyGiveawayState: Boolean? = false,
    val sectionOrder: List<String>? = listOf(),
    val isUnread: Boolean? = false
)
