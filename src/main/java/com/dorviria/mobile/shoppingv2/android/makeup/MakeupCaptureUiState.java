package com.dorviria.mobile.shoppingv2.android.makeup;

import b1.g1_2;

import com.dorviria.mobile.domain.data.model.MoString;

import cb0.h_2;
import cb0.q_2;

/**
 * Goods name and makeup image shown on the capture screen. Both fields can be reassigned after
 * construction.
 */
public final class MakeupCaptureUiState {
    public MoString goodsName;
    public g1_2 makeupImg;

    public MakeupCaptureUiState(MoString goodsName, g1_2 makeupImg) {
        q_2.h(goodsName, "goodsName");
        q_2.h(makeupImg, "makeupImg");
        this.goodsName = goodsName;
        this.makeupImg = makeupImg;
    }

    /**
     * Each set bit keeps the current value. For example, mask 3 keeps both and returns a copy
     * equal to the original.
     */
    public static MakeupCaptureUiState copy$default(MakeupCaptureUiState makeupCaptureUiState, MoString goodsName, g1_2 makeupImg, int mask, Object obj) {
        if ((mask & 1) != 0) {
            goodsName = makeupCaptureUiState.goodsName;
        }
        if ((mask & 2) != 0) {
            makeupImg = makeupCaptureUiState.makeupImg;
        }
        return makeupCaptureUiState.copy(goodsName, makeupImg);
    }

    public final MakeupCaptureUiState copy(MoString goodsName, g1_2 makeupImg) {
        q_2.h(goodsName, "goodsName");
        q_2.h(makeupImg, "makeupImg");
        return new MakeupCaptureUiState(goodsName, makeupImg);
    }

    public final MoString getGoodsName() {
        return this.goodsName;
    }

    public final g1_2 getMakeupImg() {
        return this.makeupImg;
    }

    /**
     * Only goodsName has a default, an empty MoString. makeupImg is always taken from the
     * argument, even when bit 2 is set.
     */
    public MakeupCaptureUiState(MoString goodsName, g1_2 makeupImg, int mask, h_2 marker) {
        this((mask & 1) != 0 ? new MoString("") : goodsName, makeupImg);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MakeupCaptureUiState)) {
            return false;
        }
        MakeupCaptureUiState makeupCaptureUiState = (MakeupCaptureUiState) obj;
        if (!q_2.c(this.goodsName, makeupCaptureUiState.goodsName)) {
            return false;
        }
        return q_2.c(this.makeupImg, makeupCaptureUiState.makeupImg);
    }

    @Override
    public int hashCode() {
        return (this.goodsName.hashCode() * 31) + this.makeupImg.hashCode();
    }

    @Override
    public String toString() {
        return "MakeupCaptureUiState(goodsName=" + this.goodsName + ", makeupImg=" + this.makeupImg + ')';
    }
}
