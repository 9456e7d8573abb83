package membercenter

import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage

/**
 * The member centre's whole screen state: the main info card, the draggable sections, the
 * preferences, the snackbar's message and the feature discovery. Written in Kotlin from the
 * decompiled data class MemberCenterUiState.java, which stays out of the build as its second copy.
 */
data class MemberCenterUiState @JvmOverloads constructor(
    val mainInfoData: MainInfoData = MainInfoData(),
    val draggableData: DraggableData = DraggableData(),
    val preferenceData: PreferenceData = PreferenceData(),
    val snackbarInfo: FeedbackMessage = FeedbackMessage.EmptyMessage.EMPTY,
    val featureDiscovery: MemberCenterFeatureDiscoveryPreference = MemberCenterFeatureDiscoveryPreference(),
)
