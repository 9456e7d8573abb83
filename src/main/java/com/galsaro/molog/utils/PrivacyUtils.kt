@file:JvmName("PrivacyUtilsExtKt")

package com.galsaro.molog.utils

/**
 * Kotlin entry points to the masking helpers in [PrivacyUtilsKt], which holds their logic.
 */
fun filterOutPrivacyCookieRawData(str: String?): String? = PrivacyUtilsKt.filterOutPrivacyCookieRawData(str)

fun filterOutPrivacyTokenRawData(str: String?): String? = PrivacyUtilsKt.filterOutPrivacyTokenRawData(str)

fun filterOutPrivacyUrlRawData(str: String?): String? = PrivacyUtilsKt.filterOutPrivacyUrlRawData(str)

fun filterOutPrivacyUserAgentData(str: String?): String? = PrivacyUtilsKt.filterOutPrivacyUserAgentData(str)
