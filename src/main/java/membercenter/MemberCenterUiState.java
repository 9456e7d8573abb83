/*
 * Holds the immutable UI state of the member center as five non-null parts: main info, drag data,
 * preference flags, a snackbar message and feature-discovery preferences. Updates go through copy,
 * which builds a new instance, and copy$default, whose bit mask keeps chosen parts from an
 * existing state. The mask constructor builds defaults for the parts left out. equals and hashCode
 * compare by value, so an unchanged state compares equal to its copy.
 */
package membercenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage;

public final class MemberCenterUiState {
    public final DraggableData draggableData;
    public final MemberCenterFeatureDiscoveryPreference featureDiscovery;
    public final MainInfoData mainInfoData;
    public final PreferenceData preferenceData;
    /**
     * Never null; an empty message is FeedbackMessage.EmptyMessage.EMPTY rather than null.
     */
    public final FeedbackMessage snackbarInfo;

    // Bits of the mask pick which values are taken from the given state instead of the arguments.
    public static MemberCenterUiState copy$default(MemberCenterUiState memberCenterUiState, MainInfoData mainInfoData, DraggableData draggableData, PreferenceData preferenceData, FeedbackMessage feedbackMessage, MemberCenterFeatureDiscoveryPreference memberCenterFeatureDiscoveryPreference, int mask, Object marker) {
        // Example: mask 5 (1 + 4) keeps this state's mainInfoData and preferenceData and takes
        // draggableData, snackbarInfo and featureDiscovery from the arguments; mask 31 returns an
        // equal copy.
        if ((mask & 1) != 0) {
            mainInfoData = memberCenterUiState.mainInfoData;
        }
        if ((mask & 2) != 0) {
            draggableData = memberCenterUiState.draggableData;
        }
        if ((mask & 4) != 0) {
            preferenceData = memberCenterUiState.preferenceData;
        }
        if ((mask & 8) != 0) {
            feedbackMessage = memberCenterUiState.snackbarInfo;
        }
        if ((mask & 16) != 0) {
            memberCenterFeatureDiscoveryPreference = memberCenterUiState.featureDiscovery;
        }
        // Arguments whose bit is clear must be non-null, because copy rejects null with an
        // exception.
        return memberCenterUiState.copy(mainInfoData, draggableData, preferenceData, feedbackMessage, memberCenterFeatureDiscoveryPreference);
    }

    /**
     * The receiver is left unchanged; the new state holds the given part objects themselves rather
     * than copies of them.
     */
    public final MemberCenterUiState copy(MainInfoData mainInfoData, DraggableData draggableData, PreferenceData preferenceData, FeedbackMessage feedbackMessage, MemberCenterFeatureDiscoveryPreference memberCenterFeatureDiscoveryPreference) {
        Intrinsics.checkNotNullParameter(mainInfoData, "mainInfoData");
        Intrinsics.checkNotNullParameter(draggableData, "draggableData");
        Intrinsics.checkNotNullParameter(preferenceData, "preferenceData");
        Intrinsics.checkNotNullParameter(feedbackMessage, "snackbarInfo");
        Intrinsics.checkNotNullParameter(memberCenterFeatureDiscoveryPreference, "featureDiscovery");
        return new MemberCenterUiState(mainInfoData, draggableData, preferenceData, feedbackMessage, memberCenterFeatureDiscoveryPreference);
    }

    public final DraggableData getDraggableData() {
        return this.draggableData;
    }

    public final MemberCenterFeatureDiscoveryPreference getFeatureDiscovery() {
        return this.featureDiscovery;
    }

    public final MainInfoData getMainInfoData() {
        return this.mainInfoData;
    }

    /**
     * Compares all five parts with Intrinsics.areEqual, a null-safe equals, in constructor order,
     * and returns false at the first part that differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberCenterUiState)) {
            return false;
        }
        MemberCenterUiState other = (MemberCenterUiState) obj;
        if (!Intrinsics.areEqual(this.mainInfoData, other.mainInfoData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.draggableData, other.draggableData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preferenceData, other.preferenceData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snackbarInfo, other.snackbarInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featureDiscovery, other.featureDiscovery)) {
            return false;
        }
        return true;
    }

    public final PreferenceData getPreferenceData() {
        return this.preferenceData;
    }

    public final FeedbackMessage getSnackbarInfo() {
        return this.snackbarInfo;
    }

    @Override
    public int hashCode() {
        // Combines the five part hashes as ((((a*31 + b)*31 + c)*31 + d)*31 + e) over the same
        // parts equals compares, so equal states give equal hashes; int overflow simply wraps.
        return (((((((this.mainInfoData.hashCode() * 31) + this.draggableData.hashCode()) * 31) + this.preferenceData.hashCode()) * 31) + this.snackbarInfo.hashCode()) * 31) + this.featureDiscovery.hashCode();
    }

    @Override
    public String toString() {
        // Lists the parts in constructor order under their field names.
        return "MemberCenterUiState(mainInfoData=" + this.mainInfoData + ", draggableData=" + this.draggableData + ", preferenceData=" + this.preferenceData + ", snackbarInfo=" + this.snackbarInfo + ", featureDiscovery=" + this.featureDiscovery + ')';
    }

    /**
     * Rejects any null part with an exception, so the getters never return null.
     */
    public MemberCenterUiState(MainInfoData mainInfoData, DraggableData draggableData, PreferenceData preferenceData, FeedbackMessage feedbackMessage, MemberCenterFeatureDiscoveryPreference memberCenterFeatureDiscoveryPreference) {
        Intrinsics.checkNotNullParameter(mainInfoData, "mainInfoData");
        Intrinsics.checkNotNullParameter(draggableData, "draggableData");
        Intrinsics.checkNotNullParameter(preferenceData, "preferenceData");
        Intrinsics.checkNotNullParameter(feedbackMessage, "snackbarInfo");
        Intrinsics.checkNotNullParameter(memberCenterFeatureDiscoveryPreference, "featureDiscovery");
        this.mainInfoData = mainInfoData;
        this.draggableData = draggableData;
        this.preferenceData = preferenceData;
        this.snackbarInfo = feedbackMessage;
        this.featureDiscovery = memberCenterFeatureDiscoveryPreference;
    }

    // Bits of the mask replace the matching argument with its default value.
    public MemberCenterUiState(MainInfoData mainInfoData, DraggableData draggableData, PreferenceData preferenceData, FeedbackMessage feedbackMessage, MemberCenterFeatureDiscoveryPreference memberCenterFeatureDiscoveryPreference, int mask, DefaultConstructorMarker marker) {
        // Example: mask 31 with all-null arguments yields a full default state, while mask 8 keeps
        // the given parts and sets an empty message. Each nested default passes its own mask; for
        // example, PreferenceData gets 31, which sets all five of its flags false.
        this((mask & 1) != 0 ? new MainInfoData(false, null, null, null, null, null, false, false, 255, null) : mainInfoData,
            (mask & 2) != 0 ? new DraggableData(false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, 32767, null) : draggableData,
            (mask & 4) != 0 ? new PreferenceData(false, false, false, false, false, 31, null) : preferenceData,
            (mask & 8) != 0 ? FeedbackMessage.EmptyMessage.EMPTY : feedbackMessage,
            (mask & 16) != 0 ? new MemberCenterFeatureDiscoveryPreference(false, false, false, false, 15, null) : memberCenterFeatureDiscoveryPreference);
    }
}
