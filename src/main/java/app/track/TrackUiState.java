/*
 * Holds one immutable snapshot of a track-list screen: edit mode, the selected tab, a normal and a
 * critical message, whether the addable-list sheet and the delete dialog are shown along with the
 * sheet's entries, a limit flag, a selected count, an empty flag, a bottom padding and two mode
 * flags. New snapshots come from copy, which validates and builds through the marker constructor,
 * and from copy$default, which keeps masked fields from the current snapshot; the mask constructor
 * fills in defaults. equals, hashCode and toString cover all thirteen fields in declaration order.
 */
package app.track;

import app.action.UiMessage;
import app.track2.TrackTab;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrackUiState {
    public final boolean idEditMode;
    public final TrackTab pageType;
    /**
     * Both message fields are non-null; absence is expressed by a UiMessage value such as
     * UiMessage.None.INSTANCE, which the defaulting constructor uses.
     */
    public final UiMessage showMsg;
    public final UiMessage showCriticalErrorMsg;
    public final boolean showAddableTrackListSheet;
    /**
     * The field is final but its entries are not: AddableTrackListData.checked can be changed in
     * place, which also changes this state's equals and hashCode.
     */
    public final List<AddableTrackListData> addableTrackList;
    public final boolean showDeleteConfirmDialog;
    public final boolean hitListCountLimit;
    public final int updateSelectedAmount;
    public final boolean trackListEmpty;
    public final float bottomPadding;
    public final boolean enableCustomTrackList;
    public final boolean goodsMode;

    /**
     * Ignores its marker and forwards to the main constructor; copy reaches the main constructor
     * through this path with a null marker.
     */
    public /* synthetic */ TrackUiState(boolean idEditMode, TrackTab pageType, UiMessage showMsg, UiMessage showCriticalErrorMsg, boolean showAddableTrackListSheet, List addableTrackList, boolean showDeleteConfirmDialog, boolean hitListCountLimit, int updateSelectedAmount, boolean isTrackListEmpty, float bottomPadding, boolean enableCustomTrackList, boolean goodsMode, DefaultConstructorMarker marker) {
        this(idEditMode, pageType, showMsg, showCriticalErrorMsg, showAddableTrackListSheet, addableTrackList, showDeleteConfirmDialog, hitListCountLimit, updateSelectedAmount, isTrackListEmpty, bottomPadding, enableCustomTrackList, goodsMode);
    }

    // Each set bit of mask keeps the current value of the matching field instead of the argument.
    public static /* synthetic */ TrackUiState copy$default(TrackUiState trackUiState, boolean idEditMode, TrackTab pageType, UiMessage showMsg, UiMessage showCriticalErrorMsg, boolean showAddableTrackListSheet, List addableTrackList, boolean showDeleteConfirmDialog, boolean hitListCountLimit, int updateSelectedAmount, boolean isTrackListEmpty, float bottomPadding, boolean enableCustomTrackList, boolean goodsMode, int mask, Object obj) {
        // Example: mask 257 (1 + 256) keeps idEditMode and updateSelectedAmount from trackUiState
        // and takes the other eleven values from the arguments; mask 0 takes all thirteen
        // arguments.
        return trackUiState.copy((mask & 1) != 0 ? trackUiState.idEditMode : idEditMode, (mask & 2) != 0 ? trackUiState.pageType : pageType, (mask & 4) != 0 ? trackUiState.showMsg : showMsg, (mask & 8) != 0 ? trackUiState.showCriticalErrorMsg : showCriticalErrorMsg, (mask & 16) != 0 ? trackUiState.showAddableTrackListSheet : showAddableTrackListSheet, (mask & 32) != 0 ? trackUiState.addableTrackList : addableTrackList, (mask & 64) != 0 ? trackUiState.showDeleteConfirmDialog : showDeleteConfirmDialog, (mask & 128) != 0 ? trackUiState.hitListCountLimit : hitListCountLimit, (mask & 256) != 0 ? trackUiState.updateSelectedAmount : updateSelectedAmount, (mask & 512) != 0 ? trackUiState.trackListEmpty : isTrackListEmpty, (mask & 1024) != 0 ? trackUiState.bottomPadding : bottomPadding, (mask & 2048) != 0 ? trackUiState.enableCustomTrackList : enableCustomTrackList, (mask & 4096) != 0 ? trackUiState.goodsMode : goodsMode);
    }

    /**
     * Repeats the constructor's four null checks so a null argument fails here, then always
     * returns a new instance and never alters this one.
     */
    public final TrackUiState copy(boolean idEditMode, TrackTab pageType, UiMessage showMsg, UiMessage showCriticalErrorMsg, boolean showAddableTrackListSheet, List<AddableTrackListData> addableTrackList, boolean showDeleteConfirmDialog, boolean hitListCountLimit, int updateSelectedAmount, boolean isTrackListEmpty, float bottomPadding, boolean enableCustomTrackList, boolean goodsMode) {
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(showMsg, "showMsg");
        Intrinsics.checkNotNullParameter(showCriticalErrorMsg, "showCriticalErrorMsg");
        Intrinsics.checkNotNullParameter(addableTrackList, "addableTrackList");
        // Passes null as the marker; the receiving constructor discards it.
        return new TrackUiState(idEditMode, pageType, showMsg, showCriticalErrorMsg, showAddableTrackListSheet, addableTrackList, showDeleteConfirmDialog, hitListCountLimit, updateSelectedAmount, isTrackListEmpty, bottomPadding, enableCustomTrackList, goodsMode, null);
    }

    /**
     * Only pageType, both messages and addableTrackList are reference types needing the null
     * check; the list is stored as passed, so later changes the caller makes to a mutable list
     * show through this state.
     */
    public TrackUiState(boolean idEditMode, TrackTab pageType, UiMessage showMsg, UiMessage showCriticalErrorMsg, boolean showAddableTrackListSheet, List<AddableTrackListData> addableTrackList, boolean showDeleteConfirmDialog, boolean hitListCountLimit, int updateSelectedAmount, boolean isTrackListEmpty, float bottomPadding, boolean enableCustomTrackList, boolean goodsMode) {
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(showMsg, "showMsg");
        Intrinsics.checkNotNullParameter(showCriticalErrorMsg, "showCriticalErrorMsg");
        Intrinsics.checkNotNullParameter(addableTrackList, "addableTrackList");
        this.idEditMode = idEditMode;
        this.pageType = pageType;
        this.showMsg = showMsg;
        this.showCriticalErrorMsg = showCriticalErrorMsg;
        this.showAddableTrackListSheet = showAddableTrackListSheet;
        this.addableTrackList = addableTrackList;
        this.showDeleteConfirmDialog = showDeleteConfirmDialog;
        this.hitListCountLimit = hitListCountLimit;
        this.updateSelectedAmount = updateSelectedAmount;
        // The parameter is named isTrackListEmpty but stored in trackListEmpty; toString prints it
        // under the parameter's name.
        this.trackListEmpty = isTrackListEmpty;
        this.bottomPadding = bottomPadding;
        this.enableCustomTrackList = enableCustomTrackList;
        this.goodsMode = goodsMode;
    }

    /**
     * Accessors return the stored values; getAddableTrackList returns the same list reference that
     * was passed in.
     */
    public final boolean isIdEditMode() {
        return this.idEditMode;
    }

    public final TrackTab getPageType() {
        return this.pageType;
    }

    public final UiMessage getShowMsg() {
        return this.showMsg;
    }

    public final UiMessage getShowCriticalErrorMsg() {
        return this.showCriticalErrorMsg;
    }

    public final boolean isShowAddableTrackListSheet() {
        return this.showAddableTrackListSheet;
    }

    public final List<AddableTrackListData> getAddableTrackList() {
        return this.addableTrackList;
    }

    public final boolean isShowDeleteConfirmDialog() {
        return this.showDeleteConfirmDialog;
    }

    public final boolean isHitListCountLimit() {
        return this.hitListCountLimit;
    }

    public final int getUpdateSelectedAmount() {
        return this.updateSelectedAmount;
    }

    public final boolean isTrackListEmpty() {
        return this.trackListEmpty;
    }

    public final float getBottomPadding() {
        return this.bottomPadding;
    }

    public final boolean isEnableCustomTrackList() {
        return this.enableCustomTrackList;
    }

    public final boolean isGoodsMode() {
        return this.goodsMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackUiState)) {
            return false;
        }
        TrackUiState trackUiState = (TrackUiState) obj;
        // pageType is compared with != by reference, the messages and the list by equals, and
        // bottomPadding through a helper instead of ==; a list whose entries differ only in a
        // checked flag makes the states unequal.
        if (this.idEditMode != trackUiState.idEditMode || this.pageType != trackUiState.pageType || !Intrinsics.areEqual(this.showMsg, trackUiState.showMsg) || !Intrinsics.areEqual(this.showCriticalErrorMsg, trackUiState.showCriticalErrorMsg) || this.showAddableTrackListSheet != trackUiState.showAddableTrackListSheet || !Intrinsics.areEqual(this.addableTrackList, trackUiState.addableTrackList) || this.showDeleteConfirmDialog != trackUiState.showDeleteConfirmDialog || this.hitListCountLimit != trackUiState.hitListCountLimit || this.updateSelectedAmount != trackUiState.updateSelectedAmount || this.trackListEmpty != trackUiState.trackListEmpty || !a3.g_2.v(this.bottomPadding, trackUiState.bottomPadding) || this.enableCustomTrackList != trackUiState.enableCustomTrackList || this.goodsMode != trackUiState.goodsMode) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans enter the hash as 1 or 0. Example: idEditMode true starts the fold at 1, so the
        // next step is 1*31 + pageType.hashCode().
        int idEditModeHash = this.idEditMode ? 1 : 0;
        int hashCode = (((idEditModeHash * 31) + this.pageType.hashCode()) * 31) + this.showMsg.hashCode();
        int hashCode2 = ((hashCode * 31) + this.showCriticalErrorMsg.hashCode()) * 31;
        int sheetHash = this.showAddableTrackListSheet ? 1 : 0;
        int hashCode3 = (((hashCode2 + sheetHash) * 31) + this.addableTrackList.hashCode()) * 31;
        int deleteDialogHash = this.showDeleteConfirmDialog ? 1 : 0;
        int partialHash = (hashCode3 + deleteDialogHash) * 31;
        int limitHash = this.hitListCountLimit ? 1 : 0;
        // updateSelectedAmount enters via Integer.hashCode, which returns the value itself, so a
        // count of 3 adds 3 at this step before the next multiply by 31.
        int hashCode4 = (((partialHash + limitHash) * 31) + Integer.hashCode(this.updateSelectedAmount)) * 31;
        int emptyHash = this.trackListEmpty ? 1 : 0;
        // bottomPadding is hashed through a helper rather than Float.hashCode; every step wraps
        // silently on int overflow.
        int paddingHash = (((((hashCode4 + emptyHash) * 31) + a3.g_2.w(this.bottomPadding)) * 31) + (this.enableCustomTrackList ? 1 : 0)) * 31;
        return paddingHash + (this.goodsMode ? 1 : 0);
    }

    @Override
    public String toString() {
        // bottomPadding is formatted through a helper rather than concatenated directly like the
        // other fields.
        return "TrackUiState(idEditMode=" + this.idEditMode + ", pageType=" + this.pageType + ", showMsg=" + this.showMsg + ", showCriticalErrorMsg=" + this.showCriticalErrorMsg + ", showAddableTrackListSheet=" + this.showAddableTrackListSheet + ", addableTrackList=" + this.addableTrackList + ", showDeleteConfirmDialog=" + this.showDeleteConfirmDialog + ", hitListCountLimit=" + this.hitListCountLimit + ", updateSelectedAmount=" + this.updateSelectedAmount + ", isTrackListEmpty=" + this.trackListEmpty + ", bottomPadding=" + a3.g_2.x(this.bottomPadding) + ", enableCustomTrackList=" + this.enableCustomTrackList + ", goodsMode=" + this.goodsMode + ')';
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public /* synthetic */ TrackUiState(boolean idEditMode, TrackTab pageType, UiMessage showMsg, UiMessage showCriticalErrorMsg, boolean showAddableTrackListSheet, List addableTrackList, boolean showDeleteConfirmDialog, boolean hitListCountLimit, int updateSelectedAmount, boolean isTrackListEmpty, float bottomPadding, boolean enableCustomTrackList, boolean goodsMode, int mask, DefaultConstructorMarker marker) {
        // Defaults: not editing, tab TrackTab.Goods, both messages UiMessage.None.INSTANCE, sheet
        // and dialog hidden, an empty list, no limit hit, count 0, not empty, padding from the
        // helper applied to 0, enableCustomTrackList true (the only default that is true) and
        // goodsMode false. Example: mask 8191 sets all thirteen bits, so every argument is
        // ignored.
        this((mask & 1) != 0 ? false : idEditMode, (mask & 2) != 0 ? TrackTab.Goods : pageType, (mask & 4) != 0 ? UiMessage.None.INSTANCE : showMsg, (mask & 8) != 0 ? UiMessage.None.INSTANCE : showCriticalErrorMsg, (mask & 16) != 0 ? false : showAddableTrackListSheet, (mask & 32) != 0 ? CollectionsKt.emptyList() : addableTrackList, (mask & 64) != 0 ? false : showDeleteConfirmDialog, (mask & 128) != 0 ? false : hitListCountLimit, (mask & 256) != 0 ? 0 : updateSelectedAmount, (mask & 512) != 0 ? false : isTrackListEmpty, (mask & 1024) != 0 ? a3.g_2.g((float) 0) : bottomPadding, (mask & 2048) != 0 ? true : enableCustomTrackList, (mask & 4096) != 0 ? false : goodsMode, null);
    }
}
