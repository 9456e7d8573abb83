@file:JvmName("DataModelExtKt")

package com.dorviria.mobile.domain.data.model

/**
 * Kotlin receivers for the helpers in [DataModelUtilsKt], which holds their logic.
 */
fun String.accountNumberFormat(): String = DataModelUtilsKt.accountNumberFormat(this)

fun String?.setDefaultEmpty(): String = DataModelUtilsKt.setDefaultEmpty(this)
