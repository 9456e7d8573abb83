package track.brand

import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.track.brand.BrandActivityResult
import com.dorviria.mobile.domain.data.model.track.brand.BrandTrackListResult
import com.dorviria.mobile.domain.data.model.track.brand.TrackBrandGoodsResult

/**
 * List states for the brand tracking screen.
 */
sealed class TrackBrandState {

    /**
     * equals and hashCode read every field.
     */
    data class BrandInfo(
        val brandInfo: BrandTrackListResult.BrandInfo,
        val brandActivity: List<BrandActivityResult.ActivityListItem> = emptyList(),
        val brandLayerActivity: List<BrandActivityResult.ActivityListItem> = emptyList(),
        val isSelected: Boolean = false,
        val isEditMode: Boolean = false,
        val resultList: TrackBrandGoodsResult.GoodsList = TrackBrandGoodsResult.GoodsList(),
        val rowNum: Int = 0,
        val isRefresh: Boolean = false
    ) : TrackBrandState() {

        /** An empty string when the brand has no code. */
        val brandCode: String get() = brandInfo.brandCode ?: ""

        /** A missing name becomes a new MoString built with its defaults rather than null. */
        val brandName: MoString get() = brandInfo.brandName ?: MoString()

        val brandIcon: String get() = brandInfo.brandIcon ?: ""

        /** Passed through as is, with no fallback, unlike the other getters. */
        val moreAction: ActionResult? get() = brandInfo.moreAction

        val noGoodsMessage: String get() = brandInfo.noGoodsMessage ?: ""

        // Index 0 of brandActivity feeds the "first" getters and index 1 the "second" ones; past
        // the end they give defaults.
        val firstActivityAction: ActionResult get() = brandActivity.getOrNull(0)?.activityAction ?: ActionResult()

        val firstActivities: List<BrandActivityResult.Activity> get() = brandActivity.getOrNull(0)?.activities ?: emptyList()

        val firstTag: BrandActivityResult.Tag get() = brandActivity.getOrNull(0)?.tag ?: BrandActivityResult.Tag()

        val secondActivityAction: ActionResult get() = brandActivity.getOrNull(1)?.activityAction ?: ActionResult()

        val secondActivities: List<BrandActivityResult.Activity> get() = brandActivity.getOrNull(1)?.activities ?: emptyList()

        val secondTag: BrandActivityResult.Tag get() = brandActivity.getOrNull(1)?.tag ?: BrandActivityResult.Tag()

        /** Only the exact string "0" counts as active. */
        val isBrandActive: Boolean get() = brandInfo.brandStatus == "0"

        val isEditModeEnabled: Boolean get() = isEditMode

        /** A null pin flag is treated as not pinned. */
        val isPinned: Boolean get() = brandInfo.isPining ?: false

        val isRefreshing: Boolean get() = isRefresh

        val isSelectedItem: Boolean get() = isSelected
    }

    data class BrandNoticeState(
        val notice: BrandTrackListResult.Notice?,
        val isEditMode: Boolean = false
    ) : TrackBrandState() {
        // Prints as Notice(...), not BrandNoticeState(...).
        override fun toString(): String = "Notice(notice=$notice, isEditMode=$isEditMode)"
    }

    /** Loading, Offline, Placeholder and Retry carry no data and match by identity. */
    object Loading : TrackBrandState()

    object Offline : TrackBrandState()

    object Placeholder : TrackBrandState()

    object Retry : TrackBrandState()
}
