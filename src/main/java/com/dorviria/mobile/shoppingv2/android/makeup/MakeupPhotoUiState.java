/*
 * Describes one snapshot of the makeup photo screen: the photo URI and bitmap, a flow of gallery
 * thumbnail paths, the dialog flags, the makeup goods list with selected and current indexes, the
 * goods name, the default makeup sets and whether the shop cart shows. It acts as a value type,
 * with copy, field-wise equals and hashCode, and a mask-driven defaults constructor. Five of its
 * fields stay mutable through direct access or setters.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MakeupPhotoUiState {
    public final boolean closePurchaseDialog;
    public final List defaultMakeupSets;
    public final kotlinx.coroutines.flow.Flow galleryThumbnailPath;
    /**
     * goodsName, makeupGoods, makeupGoodIndex, selectedSkuIndex and showShopCar are non-final.
     * Changing one changes equals and hashCode, so an instance must not be altered while it is
     * used as a map key or compared for change.
     */
    public String goodsName;
    public List makeupGoods;
    public int makeupGoodIndex;
    public final String makeupPhotoUri;
    /**
     * photoBitmap is the only object field allowed to be null; the constructor and copy check all
     * the others.
     */
    public final Bitmap photoBitmap;
    public int selectedSkuIndex;
    public final boolean showNoFaceDialog;
    public boolean showShopCar;


    public MakeupPhotoUiState(String str, Bitmap bitmap, kotlinx.coroutines.flow.Flow galleryThumbnailPath, boolean z, boolean z2, List list, int i2, String str2, int i3, List list2, boolean z3) {
        // The checks run before assignment, so a null argument throws, naming its parameter, and
        // no instance is made.
        Intrinsics.checkNotNullParameter(str, "makeupPhotoUri");
        Intrinsics.checkNotNullParameter(galleryThumbnailPath, "galleryThumbnailPath");
        Intrinsics.checkNotNullParameter(list, "makeupGoods");
        Intrinsics.checkNotNullParameter(str2, "goodsName");
        Intrinsics.checkNotNullParameter(list2, "defaultMakeupSets");
        this.makeupPhotoUri = str;
        this.photoBitmap = bitmap;
        this.galleryThumbnailPath = galleryThumbnailPath;
        this.showNoFaceDialog = z;
        this.closePurchaseDialog = z2;
        this.makeupGoods = list;
        this.selectedSkuIndex = i2;
        this.goodsName = str2;
        this.makeupGoodIndex = i3;
        this.defaultMakeupSets = list2;
        this.showShopCar = z3;
    }

    public static MakeupPhotoUiState copy$default(MakeupPhotoUiState makeupPhotoUiState, String str, Bitmap bitmap, kotlinx.coroutines.flow.Flow galleryThumbnailPath, boolean z, boolean z2, List list, int i2, String str2, int i3, List list2, boolean z3, int i4, Object obj) {
        // Each set bit in i4 keeps the current field instead of the argument. Example: i4 = 1023
        // sets bits 1 through 512, so every field is kept except showShopCar, which comes from z3.
        // The two lists and the flow are passed by reference, so the result shares them with the
        // original.
        return makeupPhotoUiState.copy((i4 & 1) != 0 ? makeupPhotoUiState.makeupPhotoUri : str, (i4 & 2) != 0 ? makeupPhotoUiState.photoBitmap : bitmap, (i4 & 4) != 0 ? makeupPhotoUiState.galleryThumbnailPath : galleryThumbnailPath, (i4 & 8) != 0 ? makeupPhotoUiState.showNoFaceDialog : z, (i4 & 16) != 0 ? makeupPhotoUiState.closePurchaseDialog : z2, (i4 & 32) != 0 ? makeupPhotoUiState.makeupGoods : list, (i4 & 64) != 0 ? makeupPhotoUiState.selectedSkuIndex : i2, (i4 & 128) != 0 ? makeupPhotoUiState.goodsName : str2, (i4 & 256) != 0 ? makeupPhotoUiState.makeupGoodIndex : i3, (i4 & 512) != 0 ? makeupPhotoUiState.defaultMakeupSets : list2, (i4 & 1024) != 0 ? makeupPhotoUiState.showShopCar : z3);
    }

    public final MakeupPhotoUiState copy(String str, Bitmap bitmap, kotlinx.coroutines.flow.Flow galleryThumbnailPath, boolean z, boolean z2, List list, int i2, String str2, int i3, List list2, boolean z3) {
        Intrinsics.checkNotNullParameter(str, "makeupPhotoUri");
        Intrinsics.checkNotNullParameter(galleryThumbnailPath, "galleryThumbnailPath");
        Intrinsics.checkNotNullParameter(list, "makeupGoods");
        Intrinsics.checkNotNullParameter(str2, "goodsName");
        Intrinsics.checkNotNullParameter(list2, "defaultMakeupSets");
        // Always returns a new instance, even when every value matches.
        return new MakeupPhotoUiState(str, bitmap, galleryThumbnailPath, z, z2, list, i2, str2, i3, list2, z3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MakeupPhotoUiState)) {
            return false;
        }
        MakeupPhotoUiState makeupPhotoUiState = (MakeupPhotoUiState) obj;
        // Fields are compared in declaration order. areEqual handles a null bitmap, and primitive
        // fields use ==.
        return Intrinsics.areEqual(this.makeupPhotoUri, makeupPhotoUiState.makeupPhotoUri) && Intrinsics.areEqual(this.photoBitmap, makeupPhotoUiState.photoBitmap) && Intrinsics.areEqual(this.galleryThumbnailPath, makeupPhotoUiState.galleryThumbnailPath) && this.showNoFaceDialog == makeupPhotoUiState.showNoFaceDialog && this.closePurchaseDialog == makeupPhotoUiState.closePurchaseDialog && Intrinsics.areEqual(this.makeupGoods, makeupPhotoUiState.makeupGoods) && this.selectedSkuIndex == makeupPhotoUiState.selectedSkuIndex && Intrinsics.areEqual(this.goodsName, makeupPhotoUiState.goodsName) && this.makeupGoodIndex == makeupPhotoUiState.makeupGoodIndex && Intrinsics.areEqual(this.defaultMakeupSets, makeupPhotoUiState.defaultMakeupSets) && this.showShopCar == makeupPhotoUiState.showShopCar;
    }

    @Override
    public final int hashCode() {
        // A null bitmap contributes 0, each boolean adds 1 or 0, and each step multiplies by 31.
        // Example: if only showShopCar differs between two states, their hashes differ by exactly
        // 1.
        int hashCode = ((this.makeupPhotoUri.hashCode() * 31) + (this.photoBitmap == null ? 0 : this.photoBitmap.hashCode())) * 31;
        int i3 = (((hashCode + this.galleryThumbnailPath.hashCode()) * 31) + (this.showNoFaceDialog ? 1 : 0)) * 31;
        int hashCode2 = (((((((((((i3 + (this.closePurchaseDialog ? 1 : 0)) * 31) + this.makeupGoods.hashCode()) * 31) + Integer.hashCode(this.selectedSkuIndex)) * 31) + this.goodsName.hashCode()) * 31) + Integer.hashCode(this.makeupGoodIndex)) * 31) + this.defaultMakeupSets.hashCode()) * 31;
        return hashCode2 + (this.showShopCar ? 1 : 0);
    }

    @Override
    public final String toString() {
        String str = this.makeupPhotoUri;
        Bitmap bitmap = this.photoBitmap;
        kotlinx.coroutines.flow.Flow galleryThumbnailPath = this.galleryThumbnailPath;
        boolean z = this.showNoFaceDialog;
        boolean z2 = this.closePurchaseDialog;
        List list = this.makeupGoods;
        int i2 = this.selectedSkuIndex;
        String str2 = this.goodsName;
        int i3 = this.makeupGoodIndex;
        List list2 = this.defaultMakeupSets;
        boolean z3 = this.showShopCar;
        return "MakeupPhotoUiState(makeupPhotoUri=" + str + ", photoBitmap=" + bitmap + ", galleryThumbnailPath=" + galleryThumbnailPath + ", showNoFaceDialog=" + z + ", closePurchaseDialog=" + z2 + ", makeupGoods=" + list + ", selectedSkuIndex=" + i2 + ", goodsName=" + str2 + ", makeupGoodIndex=" + i3 + ", defaultMakeupSets=" + list2 + ", showShopCar=" + z3 + ")";
    }

    public final boolean isClosePurchaseDialog() {
        return this.closePurchaseDialog;
    }

    public final List getDefaultMakeupSets() {
        return this.defaultMakeupSets;
    }

    public final kotlinx.coroutines.flow.Flow getGalleryThumbnailPath() {
        return this.galleryThumbnailPath;
    }

    public final int getMakeupGoodIndex() {
        return this.makeupGoodIndex;
    }

    public final List getMakeupGoods() {
        return this.makeupGoods;
    }

    public final String getMakeupPhotoUri() {
        return this.makeupPhotoUri;
    }

    public final boolean isShowNoFaceDialog() {
        return this.showNoFaceDialog;
    }

    public final boolean isShowShopCar() {
        return this.showShopCar;
    }

    public final void setSelectedSkuIndex(int i2) {
        this.selectedSkuIndex = i2;
    }

    public final void setShowShopCar(boolean z) {
        this.showShopCar = z;
    }

    public MakeupPhotoUiState(String str, Bitmap bitmap, kotlinx.coroutines.flow.Flow galleryThumbnailPath, boolean z, boolean z2, List list, int i2, String str2, int i3, List list2, boolean z3, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        // Unlike copy$default, this never tests bit 4, so galleryThumbnailPath has no default and
        // must always be supplied. Set bits give an empty URI and name, a null bitmap, false
        // dialog flags, zero indexes, fresh empty lists and showShopCar true. Example: i4 = 33
        // yields an empty URI and a new empty makeupGoods list, with the rest taken from the
        // arguments.
        this((i4 & 1) != 0 ? "" : str, (i4 & 2) != 0 ? null : bitmap, galleryThumbnailPath, (i4 & 8) != 0 ? false : z, (i4 & 16) != 0 ? false : z2, (i4 & 32) != 0 ? new ArrayList() : list, (i4 & 64) != 0 ? 0 : i2, (i4 & 128) != 0 ? "" : str2, (i4 & 256) != 0 ? 0 : i3, (i4 & 512) != 0 ? new ArrayList() : list2, (i4 & 1024) != 0 ? true : z3);
    }
}
