/*
 * Describes each row of the brand tracking list. A BrandInfo row holds one brand's data, its
 * activities, its goods and its display flags, BrandNoticeState holds a notice, and Loading,
 * Offline, Placeholder and Retry are data-free singletons. BrandInfo and BrandNoticeState compare
 * and hash over every field, and new versions are built through copy or copy$default. The
 * BrandInfo getters read the wrapped brand result or the first two activity entries. They fall
 * back to empty strings, lists or new objects, so views can bind without null checks.
 */
package track.brand;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.track.brand.BrandActivityResult;
import com.dorviria.mobile.domain.data.model.track.brand.BrandTrackListResult;
import com.dorviria.mobile.domain.data.model.track.brand.TrackBrandGoodsResult;

import java.util.List;

public abstract class TrackBrandState {
    public TrackBrandState() {
    }

    /**
     * Subclasses call super(null), which selects this overload; the marker is ignored and the
     * no-argument constructor runs.
     */
    public TrackBrandState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class BrandInfo extends TrackBrandState {
        /**
         * These fields are public and not final, and equals and hashCode read all of them, so
         * changing one after the object sits in a hashed collection changes its hash.
         */
        public List brandActivity;
        public BrandTrackListResult.BrandInfo brandInfo;
        public List brandLayerActivity;
        public boolean isEditMode;
        public boolean isRefresh;
        public boolean isSelected;
        public TrackBrandGoodsResult.GoodsList resultList;
        public int rowNum;

        public BrandInfo(BrandTrackListResult.BrandInfo brandInfo, List brandActivity, List brandLayerActivity, boolean isSelected, boolean isEditMode, TrackBrandGoodsResult.GoodsList resultList, int rowNum, boolean isRefresh) {
            super(null);
            // brandInfo, the two activity lists and resultList must not be null; a null throws
            // before any field is set, while the booleans and rowNum need no check.
            Intrinsics.checkNotNullParameter(brandInfo, "brandInfo");
            Intrinsics.checkNotNullParameter(brandActivity, "brandActivity");
            Intrinsics.checkNotNullParameter(brandLayerActivity, "brandLayerActivity");
            Intrinsics.checkNotNullParameter(resultList, "resultList");
            this.brandInfo = brandInfo;
            this.brandActivity = brandActivity;
            this.brandLayerActivity = brandLayerActivity;
            this.isSelected = isSelected;
            this.isEditMode = isEditMode;
            this.resultList = resultList;
            this.rowNum = rowNum;
            this.isRefresh = isRefresh;
        }

        // Each set bit of mask keeps the current value for the matching argument
        public static BrandInfo copy$default(BrandInfo brandInfo, BrandTrackListResult.BrandInfo info, List brandActivity, List brandLayerActivity, boolean isSelected, boolean isEditMode, TrackBrandGoodsResult.GoodsList resultList, int rowNum, boolean isRefresh, int mask, Object obj) {
            // Bits follow argument order: 1 brandInfo, 2 brandActivity, 4 brandLayerActivity, 8
            // isSelected, 16 isEditMode, 32 resultList, 64 rowNum, 128 isRefresh. Example: mask
            // 247 (every bit but 8) with isSelected true keeps all other fields and sets only the
            // selection.
            if ((mask & 1) != 0) {
                info = brandInfo.brandInfo;
            }
            if ((mask & 2) != 0) {
                brandActivity = brandInfo.brandActivity;
            }
            if ((mask & 4) != 0) {
                brandLayerActivity = brandInfo.brandLayerActivity;
            }
            if ((mask & 8) != 0) {
                isSelected = brandInfo.isSelected;
            }
            if ((mask & 16) != 0) {
                isEditMode = brandInfo.isEditMode;
            }
            if ((mask & 32) != 0) {
                resultList = brandInfo.resultList;
            }
            if ((mask & 64) != 0) {
                rowNum = brandInfo.rowNum;
            }
            if ((mask & 128) != 0) {
                isRefresh = brandInfo.isRefresh;
            }
            // The merged values go through copy, so the same not-null checks apply to them.
            return brandInfo.copy(info, brandActivity, brandLayerActivity, isSelected, isEditMode, resultList, rowNum, isRefresh);
        }

        /**
         * Always returns a new object, even when every argument equals the current field.
         */
        public final BrandInfo copy(BrandTrackListResult.BrandInfo brandInfo, List brandActivity, List brandLayerActivity, boolean isSelected, boolean isEditMode, TrackBrandGoodsResult.GoodsList resultList, int rowNum, boolean isRefresh) {
            Intrinsics.checkNotNullParameter(brandInfo, "brandInfo");
            Intrinsics.checkNotNullParameter(brandActivity, "brandActivity");
            Intrinsics.checkNotNullParameter(brandLayerActivity, "brandLayerActivity");
            Intrinsics.checkNotNullParameter(resultList, "resultList");
            return new BrandInfo(brandInfo, brandActivity, brandLayerActivity, isSelected, isEditMode, resultList, rowNum, isRefresh);
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public final List getBrandActivity() {
            return this.brandActivity;
        }

        public final String getBrandCode() {
            String brandCode = this.brandInfo.getBrandCode();
            if (brandCode == null) {
                return "";
            }
            return brandCode;
        }

        public final BrandTrackListResult.BrandInfo getBrandInfo() {
            return this.brandInfo;
        }

        public final List getBrandLayerActivity() {
            return this.brandLayerActivity;
        }

        /**
         * A missing name becomes a new empty MoString rather than null.
         */
        public final MoString getBrandName() {
            MoString brandName = this.brandInfo.getBrandName();
            if (brandName == null) {
                return new MoString();
            }
            return brandName;
        }

        public final ActionResult getFirstActivityAction() {
            ActionResult activityAction;
            // getOrNull gives null when the list has no element 0, for example an empty
            // brandActivity. Elements are cast to ActivityListItem, so the list must hold only
            // that type or this throws.
            BrandActivityResult.ActivityListItem activityListItem = (BrandActivityResult.ActivityListItem) CollectionsKt.getOrNull(this.brandActivity, 0);
            if (activityListItem == null || (activityAction = activityListItem.getActivityAction()) == null) {
                return new ActionResult();
            }
            return activityAction;
        }

        public final List getFirstActivities() {
            List<BrandActivityResult.Activity> activities;
            // Same lookup as getFirstActivityAction; a missing entry and a missing activities list
            // both give an empty list.
            BrandActivityResult.ActivityListItem activityListItem = (BrandActivityResult.ActivityListItem) CollectionsKt.getOrNull(this.brandActivity, 0);
            if (activityListItem != null) {
                activities = activityListItem.getActivities();
            } else {
                activities = null;
            }
            if (activities == null) {
                return CollectionsKt.emptyList();
            }
            return activities;
        }

        public final BrandActivityResult.Tag getFirstTag() {
            BrandActivityResult.Tag tag;
            BrandActivityResult.ActivityListItem activityListItem = (BrandActivityResult.ActivityListItem) CollectionsKt.getOrNull(this.brandActivity, 0);
            // A missing entry or a missing tag gives a new empty Tag, never null.
            if (activityListItem == null || (tag = activityListItem.getTag()) == null) {
                return new BrandActivityResult.Tag();
            }
            return tag;
        }

        public final String getBrandIcon() {
            String brandIcon = this.brandInfo.getBrandIcon();
            if (brandIcon == null) {
                return "";
            }
            return brandIcon;
        }

        public final ActionResult getMoreAction() {
            // Unlike the other getters, this passes the brand result's value through with no
            // fallback.
            return this.brandInfo.getMoreAction();
        }

        public final String getNoGoodsMessage() {
            String noGoodsMessage = this.brandInfo.getNoGoodsMessage();
            if (noGoodsMessage == null) {
                return "";
            }
            return noGoodsMessage;
        }

        public final ActionResult getSecondActivityAction() {
            ActionResult activityAction;
            // The Second getters mirror the First ones at index 1; with a one-element
            // brandActivity, all three return their empty fallbacks.
            BrandActivityResult.ActivityListItem activityListItem = (BrandActivityResult.ActivityListItem) CollectionsKt.getOrNull(this.brandActivity, 1);
            if (activityListItem == null || (activityAction = activityListItem.getActivityAction()) == null) {
                return new ActionResult();
            }
            return activityAction;
        }

        public final List getSecondActivities() {
            List<BrandActivityResult.Activity> activities;
            BrandActivityResult.ActivityListItem activityListItem = (BrandActivityResult.ActivityListItem) CollectionsKt.getOrNull(this.brandActivity, 1);
            if (activityListItem != null) {
                activities = activityListItem.getActivities();
            } else {
                activities = null;
            }
            if (activities == null) {
                return CollectionsKt.emptyList();
            }
            return activities;
        }

        public final BrandActivityResult.Tag getSecondTag() {
            BrandActivityResult.Tag tag;
            BrandActivityResult.ActivityListItem activityListItem = (BrandActivityResult.ActivityListItem) CollectionsKt.getOrNull(this.brandActivity, 1);
            if (activityListItem == null || (tag = activityListItem.getTag()) == null) {
                return new BrandActivityResult.Tag();
            }
            return tag;
        }

        public final TrackBrandGoodsResult.GoodsList getResultList() {
            return this.resultList;
        }

        public final boolean isBrandActive() {
            // True only when the status is exactly the string "0"; null or any other value counts
            // as inactive.
            return Intrinsics.areEqual(this.brandInfo.getBrandStatus(), "0");
        }

        public final boolean isEditModeEnabled() {
            return this.isEditMode;
        }

        public final boolean isPinned() {
            // A null pin flag counts as not pinned.
            Boolean isPining = this.brandInfo.isPining();
            if (isPining != null) {
                return isPining.booleanValue();
            }
            return false;
        }

        public final boolean isRefreshing() {
            return this.isRefresh;
        }

        public final boolean isSelectedItem() {
            return this.isSelected;
        }

        @Override
        public String toString() {
            return "BrandInfo(brandInfo=" + this.brandInfo + ", brandActivity=" + this.brandActivity + ", brandLayerActivity=" + this.brandLayerActivity + ", isSelected=" + this.isSelected + ", isEditMode=" + this.isEditMode + ", resultList=" + this.resultList + ", rowNum=" + this.rowNum + ", isRefresh=" + this.isRefresh + ")";
        }

        // Each set bit of mask replaces the matching argument with its default value
        public BrandInfo(BrandTrackListResult.BrandInfo brandInfo, List brandActivity, List brandLayerActivity, boolean isSelected, boolean isEditMode, TrackBrandGoodsResult.GoodsList resultList, int rowNum, boolean isRefresh, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 1 is not checked, so brandInfo is always taken as given. Example: mask 34 (2 +
            // 32) replaces brandActivity with an empty list and resultList with a new GoodsList
            // and keeps the other arguments.
            this(brandInfo, (mask & 2) != 0 ? CollectionsKt.emptyList() : brandActivity, (mask & 4) != 0 ? CollectionsKt.emptyList() : brandLayerActivity, (mask & 8) != 0 ? false : isSelected, (mask & 16) != 0 ? false : isEditMode, (mask & 32) != 0 ? new TrackBrandGoodsResult.GoodsList() : resultList, (mask & 64) != 0 ? 0 : rowNum, (mask & 128) != 0 ? false : isRefresh);
        }

        @Override
        public int hashCode() {
            // Multiplies by 31 over the fields in constructor order, with booleans adding 1 or 0.
            // withRowNum already includes isEditMode, resultList and rowNum, and is multiplied by
            // 31 once more before isRefresh is added.
            int hashCode = ((((this.brandInfo.hashCode() * 31) + this.brandActivity.hashCode()) * 31) + this.brandLayerActivity.hashCode()) * 31;
            int withSelected = (hashCode + (this.isSelected ? 1 : 0)) * 31;
            int withRowNum = (((((withSelected + (this.isEditMode ? 1 : 0)) * 31) + this.resultList.hashCode()) * 31) + Integer.hashCode(this.rowNum)) * 31;
            return withRowNum + (this.isRefresh ? 1 : 0);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BrandInfo)) {
                return false;
            }
            BrandInfo brandInfo = (BrandInfo) obj;
            // All eight fields must match, rowNum and isRefresh included, so two rows for the same
            // brand differ when only their row number or refresh flag differs.
            if (!Intrinsics.areEqual(this.brandInfo, brandInfo.brandInfo) || !Intrinsics.areEqual(this.brandActivity, brandInfo.brandActivity) || !Intrinsics.areEqual(this.brandLayerActivity, brandInfo.brandLayerActivity) || this.isSelected != brandInfo.isSelected || this.isEditMode != brandInfo.isEditMode || !Intrinsics.areEqual(this.resultList, brandInfo.resultList) || this.rowNum != brandInfo.rowNum || this.isRefresh != brandInfo.isRefresh) {
                return false;
            }
            return true;
        }
    }

    public static final class BrandNoticeState extends TrackBrandState {
        public final boolean isEditMode;
        public final BrandTrackListResult.Notice notice;

        /**
         * notice is not null-checked and may be null; hashCode, equals and toString all accept
         * that.
         */
        public BrandNoticeState(BrandTrackListResult.Notice notice, boolean isEditMode) {
            super(null);
            this.notice = notice;
            this.isEditMode = isEditMode;
        }

        // Each set bit of mask keeps the current value for the matching argument
        public static BrandNoticeState copy$default(BrandNoticeState brandNoticeState, BrandTrackListResult.Notice notice, boolean isEditMode, int mask, Object obj) {
            // Bit 1 keeps notice and bit 2 keeps isEditMode; mask 3 returns an equal but new copy.
            if ((mask & 1) != 0) {
                notice = brandNoticeState.notice;
            }
            if ((mask & 2) != 0) {
                isEditMode = brandNoticeState.isEditMode;
            }
            return brandNoticeState.copy(notice, isEditMode);
        }

        public final BrandNoticeState copy(BrandTrackListResult.Notice notice, boolean isEditMode) {
            return new BrandNoticeState(notice, isEditMode);
        }

        public final BrandTrackListResult.Notice getNotice() {
            return this.notice;
        }

        public final boolean isEditMode() {
            return this.isEditMode;
        }

        @Override
        public int hashCode() {
            BrandTrackListResult.Notice notice = this.notice;
            // A null notice hashes as 0, so a null-notice row in edit mode hashes to 1.
            return ((notice == null ? 0 : notice.hashCode()) * 31) + (this.isEditMode ? 1 : 0);
        }

        @Override
        public String toString() {
            // The printed label is Notice, not the class name.
            return "Notice(notice=" + this.notice + ", isEditMode=" + this.isEditMode + ")";
        }

        // Bit 2 of mask replaces isEditMode with its default value
        public BrandNoticeState(BrandTrackListResult.Notice notice, boolean isEditMode, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // notice is passed unchanged whatever the mask holds.
            this(notice, (mask & 2) != 0 ? false : isEditMode);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BrandNoticeState)) {
                return false;
            }
            BrandNoticeState brandNoticeState = (BrandNoticeState) obj;
            if (!Intrinsics.areEqual(this.notice, brandNoticeState.notice) || this.isEditMode != brandNoticeState.isEditMode) {
                return false;
            }
            return true;
        }
    }

    public static final class Loading extends TrackBrandState {
        /**
         * Loading, Offline, Placeholder and Retry carry no data and keep identity equality, so in
         * comparisons only their shared INSTANCE matches itself.
         */
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Offline extends TrackBrandState {
        public static final Offline INSTANCE = new Offline();

        public Offline() {
            super(null);
        }
    }

    public static final class Placeholder extends TrackBrandState {
        public static final Placeholder INSTANCE = new Placeholder();

        public Placeholder() {
            super(null);
        }
    }

    public static final class Retry extends TrackBrandState {
        public static final Retry INSTANCE = new Retry();

        public Retry() {
            super(null);
        }
    }
}
