/*
 * Holds three callbacks for the makeup view. Judging by the defaults, one takes an index and a
 * code string, one takes an index, and one takes a uri string and a bitmap. Each callback can be
 * swapped later through a setter that rejects null. Any callback not supplied to the defaults
 * constructor is a shared singleton that ignores its arguments.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MakeupViewCallbacks {
    public Function2 syncGoodsTypeWithMakeupCode;
    public Function1 updateMakeupGoodIndex;
    public Function2 updateMakeupPhotoUriAndPhoto;

    /**
     * All three callbacks are required, and a null throws before any field is assigned.
     */
    public MakeupViewCallbacks(Function2 syncGoodsTypeWithMakeupCode, Function1 updateMakeupGoodIndex, Function2 updateMakeupPhotoUriAndPhoto) {
        Intrinsics.checkNotNullParameter(syncGoodsTypeWithMakeupCode, "syncGoodsTypeWithMakeupCode");
        Intrinsics.checkNotNullParameter(updateMakeupGoodIndex, "updateMakeupGoodIndex");
        Intrinsics.checkNotNullParameter(updateMakeupPhotoUriAndPhoto, "updateMakeupPhotoUriAndPhoto");
        this.syncGoodsTypeWithMakeupCode = syncGoodsTypeWithMakeupCode;
        this.updateMakeupGoodIndex = updateMakeupGoodIndex;
        this.updateMakeupPhotoUriAndPhoto = updateMakeupPhotoUriAndPhoto;
    }

    public final Function2 getSyncGoodsTypeWithMakeupCode() {
        return this.syncGoodsTypeWithMakeupCode;
    }

    public final Function1 getUpdateMakeupGoodIndex() {
        return this.updateMakeupGoodIndex;
    }

    public final Function2 getUpdateMakeupPhotoUriAndPhoto() {
        return this.updateMakeupPhotoUriAndPhoto;
    }

    /**
     * A replacement affects only later reads of this field; code that already fetched the old
     * function keeps calling it.
     */
    public final void setSyncGoodsTypeWithMakeupCode(Function2 syncGoodsTypeWithMakeupCode) {
        Intrinsics.checkNotNullParameter(syncGoodsTypeWithMakeupCode, "<set-?>");
        this.syncGoodsTypeWithMakeupCode = syncGoodsTypeWithMakeupCode;
    }

    public final void setUpdateMakeupGoodIndex(Function1 updateMakeupGoodIndex) {
        Intrinsics.checkNotNullParameter(updateMakeupGoodIndex, "<set-?>");
        this.updateMakeupGoodIndex = updateMakeupGoodIndex;
    }

    public final void setUpdateMakeupPhotoUriAndPhoto(Function2 updateMakeupPhotoUriAndPhoto) {
        Intrinsics.checkNotNullParameter(updateMakeupPhotoUriAndPhoto, "<set-?>");
        this.updateMakeupPhotoUriAndPhoto = updateMakeupPhotoUriAndPhoto;
    }

    // Callbacks whose bit is set in mask fall back to no-op defaults.
    public MakeupViewCallbacks(Function2 syncGoodsTypeWithMakeupCode, Function1 updateMakeupGoodIndex, Function2 updateMakeupPhotoUriAndPhoto, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 swaps in DefaultSyncGoodsTypeCallback and DefaultMakeupGoodIndexCallback
        // and keeps the given photo callback. Mask 7 uses all three singletons, so every holder
        // built that way shares the same instances.
        this((mask & 1) != 0 ? DefaultSyncGoodsTypeCallback.INSTANCE : syncGoodsTypeWithMakeupCode, (mask & 2) != 0 ? DefaultMakeupGoodIndexCallback.INSTANCE : updateMakeupGoodIndex, (mask & 4) != 0 ? DefaultMakeupPhotoCallback.INSTANCE : updateMakeupPhotoUriAndPhoto);
    }
}
