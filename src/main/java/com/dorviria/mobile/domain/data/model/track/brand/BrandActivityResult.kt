/*
 * Models a response that extends CommonResult's status fields with two maps from a string key to
 * lists of activity groups. Each group carries a display Tag, its Activity entries and an
 * ActionResult. Every field is nullable, and each has a matching get-prefixed property that
 * replaces null with an empty or default value, so callers read those instead.
 */
package com.dorviria.mobile.domain.data.model.track.brand

import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.CommonResult
import kotlinx.parcelize.Parcelize

/**
 * A null passed explicitly overrides the emptyMap default, which is why both maps have null-safe
 * getters below.
 */
data class BrandActivityResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val activitys: Map<String, List<ActivityListItem>>? = emptyMap(),
    val showOnTrackPageActivitys: Map<String, List<ActivityListItem>>? = emptyMap()
) : CommonResult() {

    val getActivitys: Map<String, List<ActivityListItem>>
        get() = activitys ?: emptyMap()

    val getShowOnTrackPageActivitys: Map<String, List<ActivityListItem>>
        get() = showOnTrackPageActivitys ?: emptyMap()

    data class ActivityListItem(
        val tag: Tag? = Tag(),
        val activities: List<Activity>? = emptyList(),
        val activityAction: ActionResult? = ActionResult()
    ) {
        val getAction: ActionResult
            get() = activityAction ?: ActionResult()

        val getActivities: List<Activity>
            get() = activities ?: emptyList()

        val getTag: Tag
            get() = tag ?: Tag()
    }

    data class Tag(
        val content: String? = "",
        val textColor: String? = "",
        val bgColor: String? = ""
    ) {

        val getBgColor: String
            get() = bgColor ?: ""

        val getContent: String
            get() = content ?: ""

        val getTextColor: String
            get() = textColor ?: ""
    }

    @Parcelize
    data class Activity(
        val title: String? = "",
        val isStockEmpty: Boolean? = false
    ): Parcelable {
        /**
         * A null flag is read as in stock.
         */
        val getIsStockEmpty: Boolean
            get() = isStockEmpty ?: false

        val getTitle: String
            get() = title ?: ""
    }
}
