/*
 * Holds eleven values for the makeup camera screen: sdk start-up flag and progress, error-dialog
 * and before/after flags, a gallery thumbnail Flow, the goods list with two indices, a goods name,
 * default sets and a shop-car flag. New states normally come from copy or copy$default, which
 * build a fresh instance but pass list and Flow references through unchanged. selectedSkuIndex and
 * showShopCar have setters, and several fields are public and non-final, so an instance can change
 * in place. equals, hashCode and toString read the current field values, so any such change also
 * alters equality and hash.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;

public final class MakeupCameraUiState {
    public final boolean beforeAfterSwitchOn;
    public final Flow galleryThumbnailPath;
    /**
     * Public and non-final, so the list can be replaced without building a new state; the
     * constructor stores the caller's list itself.
     */
    public List makeupGoods;
    public final boolean sdkInitial;
    public final float sdkInitialProgress;
    public final boolean showErrorDialog;
    public final List defaultMakeupSets;
    /**
     * Stored as given; nothing in this class checks it against the size of makeupGoods.
     */
    public int makeupGoodIndex;
    public String goodsName;
    public int selectedSkuIndex;
    public boolean showShopCar;

    /**
     * Throws on a null Flow, goods list, name or default-sets list before any field is set; the
     * primitive values are stored without checks.
     */
    public MakeupCameraUiState(boolean sdkInitial, float sdkInitialProgress, boolean showErrorDialog, boolean beforeAfterSwitchOn, Flow galleryThumbnailPath, List makeupGoods, int selectedSkuIndex, String goodsName, int makeupGoodIndex, List defaultMakeupSets, boolean showShopCar) {
        Intrinsics.checkNotNullParameter(galleryThumbnailPath, "galleryThumbnailPath");
        Intrinsics.checkNotNullParameter(makeupGoods, "makeupGoods");
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(defaultMakeupSets, "defaultMakeupSets");
        this.sdkInitial = sdkInitial;
        this.sdkInitialProgress = sdkInitialProgress;
        this.showErrorDialog = showErrorDialog;
        this.beforeAfterSwitchOn = beforeAfterSwitchOn;
        this.galleryThumbnailPath = galleryThumbnailPath;
        this.makeupGoods = makeupGoods;
        this.selectedSkuIndex = selectedSkuIndex;
        this.goodsName = goodsName;
        this.makeupGoodIndex = makeupGoodIndex;
        this.defaultMakeupSets = defaultMakeupSets;
        this.showShopCar = showShopCar;
    }

    // Each set bit in mask keeps the current value of the matching property.
    public static MakeupCameraUiState copy$default(MakeupCameraUiState makeupCameraUiState, boolean sdkInitial, float sdkInitialProgress, boolean showErrorDialog, boolean beforeAfterSwitchOn, Flow galleryThumbnailPath, List makeupGoods, int selectedSkuIndex, String goodsName, int makeupGoodIndex, List defaultMakeupSets, boolean showShopCar, int mask, Object obj) {
        // Example: mask 1983, which is 2047 with bit 64 cleared, keeps every current property
        // except selectedSkuIndex, so only that argument is used; mask 0 takes every argument.
        return makeupCameraUiState.copy((mask & 1) != 0 ? makeupCameraUiState.sdkInitial : sdkInitial, (mask & 2) != 0 ? makeupCameraUiState.sdkInitialProgress : sdkInitialProgress, (mask & 4) != 0 ? makeupCameraUiState.showErrorDialog : showErrorDialog, (mask & 8) != 0 ? makeupCameraUiState.beforeAfterSwitchOn : beforeAfterSwitchOn, (mask & 16) != 0 ? makeupCameraUiState.galleryThumbnailPath : galleryThumbnailPath, (mask & 32) != 0 ? makeupCameraUiState.makeupGoods : makeupGoods, (mask & 64) != 0 ? makeupCameraUiState.selectedSkuIndex : selectedSkuIndex, (mask & 128) != 0 ? makeupCameraUiState.goodsName : goodsName, (mask & 256) != 0 ? makeupCameraUiState.makeupGoodIndex : makeupGoodIndex, (mask & 512) != 0 ? makeupCameraUiState.defaultMakeupSets : defaultMakeupSets, (mask & 1024) != 0 ? makeupCameraUiState.showShopCar : showShopCar);
    }

    public final MakeupCameraUiState copy(boolean sdkInitial, float sdkInitialProgress, boolean showErrorDialog, boolean beforeAfterSwitchOn, Flow galleryThumbnailPath, List makeupGoods, int selectedSkuIndex, String goodsName, int makeupGoodIndex, List defaultMakeupSets, boolean showShopCar) {
        Intrinsics.checkNotNullParameter(galleryThumbnailPath, "galleryThumbnailPath");
        Intrinsics.checkNotNullParameter(makeupGoods, "makeupGoods");
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(defaultMakeupSets, "defaultMakeupSets");
        // The lists and the Flow go to the new instance by reference, so the old and new states
        // share the same list objects.
        return new MakeupCameraUiState(sdkInitial, sdkInitialProgress, showErrorDialog, beforeAfterSwitchOn, galleryThumbnailPath, makeupGoods, selectedSkuIndex, goodsName, makeupGoodIndex, defaultMakeupSets, showShopCar);
    }

    public final boolean getBeforeAfterSwitchOn() {
        return this.beforeAfterSwitchOn;
    }

    public final Flow getGalleryThumbnailPath() {
        return this.galleryThumbnailPath;
    }

    public final int getMakeupGoodIndex() {
        return this.makeupGoodIndex;
    }

    public final List getMakeupGoods() {
        return this.makeupGoods;
    }

    public final boolean getSdkInitial() {
        return this.sdkInitial;
    }

    public final float getSdkInitialProgress() {
        return this.sdkInitialProgress;
    }

    public final boolean getShowErrorDialog() {
        return this.showErrorDialog;
    }

    public final boolean getShowShopCar() {
        return this.showShopCar;
    }

    /**
     * Changes this instance in place instead of returning a copy, so every holder of the same
     * reference sees the new index.
     */
    public final void setSelectedSkuIndex(int selectedSkuIndex) {
        this.selectedSkuIndex = selectedSkuIndex;
    }

    /**
     * The same in-place change as setSelectedSkuIndex, applied to the shop-car flag.
     */
    public final void setShowShopCar(boolean showShopCar) {
        this.showShopCar = showShopCar;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MakeupCameraUiState(boolean sdkInitial, float sdkInitialProgress, boolean showErrorDialog, boolean beforeAfterSwitchOn, Flow galleryThumbnailPath, List makeupGoods, int selectedSkuIndex, String goodsName, int makeupGoodIndex, List defaultMakeupSets, boolean showShopCar, int mask, DefaultConstructorMarker marker) {
        // Bit 16 has no default, so galleryThumbnailPath must always be passed and is still
        // null-checked. The defaults are false, 0.0f, false, true, a new ArrayList, 0, an empty
        // string, 0, another new ArrayList and true. Because each default list is a fresh
        // ArrayList, two default states never share one. Example: mask 9 forces sdkInitial to
        // false and beforeAfterSwitchOn to true and keeps the other arguments. The makeupGoodIndex
        // test is written with == 0 and the branches swapped, which gives the same result as the
        // other tests.
        this((mask & 1) != 0 ? false : sdkInitial, (mask & 2) != 0 ? 0.0f : sdkInitialProgress, (mask & 4) != 0 ? false : showErrorDialog, (mask & 8) != 0 ? true : beforeAfterSwitchOn, galleryThumbnailPath, (mask & 32) != 0 ? new ArrayList() : makeupGoods, (mask & 64) != 0 ? 0 : selectedSkuIndex, (mask & 128) != 0 ? "" : goodsName, (mask & 256) == 0 ? makeupGoodIndex : 0, (mask & 512) != 0 ? new ArrayList() : defaultMakeupSets, (mask & 1024) != 0 ? true : showShopCar);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MakeupCameraUiState)) {
            return false;
        }
        MakeupCameraUiState makeupCameraUiState = (MakeupCameraUiState) obj;
        if (this.sdkInitial != makeupCameraUiState.sdkInitial) {
            return false;
        }
        // Float.compare is used rather than ==, so two NaN progress values count as equal while
        // 0.0f and -0.0f do not. This matches the floatToIntBits step in hashCode.
        if (Float.compare(this.sdkInitialProgress, makeupCameraUiState.sdkInitialProgress) != 0) {
            return false;
        }
        if (this.showErrorDialog != makeupCameraUiState.showErrorDialog) {
            return false;
        }
        if (this.beforeAfterSwitchOn != makeupCameraUiState.beforeAfterSwitchOn) {
            return false;
        }
        // Reference fields go through Intrinsics.areEqual, which accepts null and otherwise
        // delegates to equals.
        if (!Intrinsics.areEqual(this.galleryThumbnailPath, makeupCameraUiState.galleryThumbnailPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.makeupGoods, makeupCameraUiState.makeupGoods)) {
            return false;
        }
        if (this.selectedSkuIndex != makeupCameraUiState.selectedSkuIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goodsName, makeupCameraUiState.goodsName)) {
            return false;
        }
        if (this.makeupGoodIndex != makeupCameraUiState.makeupGoodIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultMakeupSets, makeupCameraUiState.defaultMakeupSets)) {
            return false;
        }
        // All eleven fields must match, and the comparison returns at the first field that
        // differs.
        return this.showShopCar == makeupCameraUiState.showShopCar;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, using the usual multiply-by-31 scheme
        // with each boolean counting as 1 or 0.
        boolean sdkInitialValue = this.sdkInitial;
        int beforeAfterHash = 1;
        int sdkInitialHash = sdkInitialValue ? 1 : 0;
        // Example: sdkInitial true, progress 0.0f and showErrorDialog false give ((1*31 + 0)*31 +
        // 0)*31 = 29791 at this point, because floatToIntBits(0.0f) is 0.
        int floatToIntBits = ((((sdkInitialHash * 31) + Float.floatToIntBits(this.sdkInitialProgress)) * 31) + (this.showErrorDialog ? 1 : 0)) * 31;
        if (!this.beforeAfterSwitchOn) {
            beforeAfterHash = 0;
        }
        // Calls hashCode on the Flow, the goods list and the name directly, relying on the
        // constructor's null checks for those fields.
        int hashCode = (((((((((((floatToIntBits + beforeAfterHash) * 31) + this.galleryThumbnailPath.hashCode()) * 31) + this.makeupGoods.hashCode()) * 31) + Integer.hashCode(this.selectedSkuIndex)) * 31) + this.goodsName.hashCode()) * 31) + Integer.hashCode(this.makeupGoodIndex)) * 31;
        int showShopCarHash = 1;
        int hashCode2 = (hashCode + this.defaultMakeupSets.hashCode()) * 31;
        if (!this.showShopCar) {
            showShopCarHash = 0;
        }
        return hashCode2 + showShopCarHash;
    }

    @Override
    public String toString() {
        // Prints every field, with the Flow and the lists shown through their own toString.
        return "MakeupCameraUiState(sdkInitial=" + this.sdkInitial + ", sdkInitialProgress=" + this.sdkInitialProgress + ", showErrorDialog=" + this.showErrorDialog + ", beforeAfterSwitchOn=" + this.beforeAfterSwitchOn + ", galleryThumbnailPath=" + this.galleryThumbnailPath + ", makeupGoods=" + this.makeupGoods + ", selectedSkuIndex=" + this.selectedSkuIndex + ", goodsName=" + this.goodsName + ", makeupGoodIndex=" + this.makeupGoodIndex + ", defaultMakeupSets=" + this.defaultMakeupSets + ", showShopCar=" + this.showShopCar + ')';
    }
}
