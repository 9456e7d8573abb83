package com.dorviria.mobile.shoppingv2.android.makeup;

import bb0.l_2;
import bb0.p_2;
import cb0.h_2;
import cb0.q_2;

/**
 * Holds three replaceable callbacks for the makeup views. The setters let callers swap any of them
 * after construction.
 */
public abstract class MakeupViewCallbacks {
    public p_2 syncGoodsTypeWithMakeupCode;
    public l_2 updateMakeupGoodIndex;
    public p_2 updateMakeupPhotoUriAndPhoto;

    public MakeupViewCallbacks(p_2 syncGoodsTypeWithMakeupCode, l_2 updateMakeupGoodIndex, p_2 updateMakeupPhotoUriAndPhoto) {
        q_2.h(syncGoodsTypeWithMakeupCode, "syncGoodsTypeWithMakeupCode");
        q_2.h(updateMakeupGoodIndex, "updateMakeupGoodIndex");
        q_2.h(updateMakeupPhotoUriAndPhoto, "updateMakeupPhotoUriAndPhoto");
        this.syncGoodsTypeWithMakeupCode = syncGoodsTypeWithMakeupCode;
        this.updateMakeupGoodIndex = updateMakeupGoodIndex;
        this.updateMakeupPhotoUriAndPhoto = updateMakeupPhotoUriAndPhoto;
    }

    public final p_2 getSyncGoodsTypeWithMakeupCode() {
        return this.syncGoodsTypeWithMakeupCode;
    }

    public final l_2 getUpdateMakeupGoodIndex() {
        return this.updateMakeupGoodIndex;
    }

    public final p_2 getUpdateMakeupPhotoUriAndPhoto() {
        return this.updateMakeupPhotoUriAndPhoto;
    }

    public final void setSyncGoodsTypeWithMakeupCode(p_2 syncGoodsTypeWithMakeupCode) {
        q_2.h(syncGoodsTypeWithMakeupCode, "<set-?>");
        this.syncGoodsTypeWithMakeupCode = syncGoodsTypeWithMakeupCode;
    }

    public final void setUpdateMakeupGoodIndex(l_2 updateMakeupGoodIndex) {
        q_2.h(updateMakeupGoodIndex, "<set-?>");
        this.updateMakeupGoodIndex = updateMakeupGoodIndex;
    }

    public final void setUpdateMakeupPhotoUriAndPhoto(p_2 updateMakeupPhotoUriAndPhoto) {
        q_2.h(updateMakeupPhotoUriAndPhoto, "<set-?>");
        this.updateMakeupPhotoUriAndPhoto = updateMakeupPhotoUriAndPhoto;
    }

    // Callbacks whose bit is set in mask fall back to no-op defaults.
    public MakeupViewCallbacks(p_2 syncGoodsTypeWithMakeupCode, l_2 updateMakeupGoodIndex, p_2 updateMakeupPhotoUriAndPhoto, int mask, h_2 marker) {
        // For example, mask 5 (1 | 4) swaps in the sync and photo no-ops and keeps the given
        // updateMakeupGoodIndex.
        this((mask & 1) != 0 ? DefaultSyncGoodsTypeCallback.INSTANCE : syncGoodsTypeWithMakeupCode, (mask & 2) != 0 ? DefaultMakeupGoodIndexCallback.INSTANCE : updateMakeupGoodIndex, (mask & 4) != 0 ? DefaultMakeupPhotoCallback.INSTANCE : updateMakeupPhotoUriAndPhoto);
    }
}
