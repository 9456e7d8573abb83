/*
 * Parcelable model of a device's brand, model and image with its list of exams, where each exam
 * holds options and optional annotation notes; @Parcelize generates the parceling, so the nested
 * types travel together in a Bundle or Intent.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceExamData(
    val brandName: String? = "",
    val modelName: String? = "",
    val modelImageURL: String? = "",
    val examsCount: Int? = 0,
    val exams: MutableList<Exam>? = mutableListOf()
) : Parcelable {

    /**
     * Defaults to a single, required selection, and options defaults to null rather than to an
     * empty list as exams does.
     */
    @Parcelize
    data class Exam(
        val examName: String? = "",
        val isMultipleSelection: Boolean? = false,
        val isRequiredSelect: Boolean? = true,
        val options: MutableList<Option>? = null,
        val annotation: Annotation? = null
    ) : Parcelable {

        @Parcelize
        data class Option(
            val text: String? = "",
            val id: String? = "",
            val alertMessage: String? = null,
            val annotation: Annotation? = null
        ) : Parcelable

        @Parcelize
        data class Annotation(
            val title: String? = "",
            val message: String? = ""
        ) : Parcelable
    }
}
