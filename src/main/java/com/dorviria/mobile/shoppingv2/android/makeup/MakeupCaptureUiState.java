/*
 * Holds what the capture screen shows: the goods name as a MoString and the made-up image in a
 * Compose MutableState. Both fields are mutable and must be non-null at construction and in copy.
 * copy passes the same MutableState object through, so the old and new states observe one image
 * holder.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import androidx.compose.runtime.MutableState;

import com.dorviria.mobile.domain.data.model.MoString;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MakeupCaptureUiState {
    public MoString goodsName;
    public MutableState makeupImg;

    public MakeupCaptureUiState(MoString goodsName, MutableState makeupImg) {
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(makeupImg, "makeupImg");
        this.goodsName = goodsName;
        this.makeupImg = makeupImg;
    }

    /**
     * Example: mask 1 keeps the current goodsName and takes the given makeupImg; mask 3 keeps
     * both, giving a new instance equal to the old one.
     */
    public static MakeupCaptureUiState copy$default(MakeupCaptureUiState makeupCaptureUiState, MoString goodsName, MutableState makeupImg, int mask, Object obj) {
        if ((mask & 1) != 0) {
            goodsName = makeupCaptureUiState.goodsName;
        }
        if ((mask & 2) != 0) {
            makeupImg = makeupCaptureUiState.makeupImg;
        }
        return makeupCaptureUiState.copy(goodsName, makeupImg);
    }

    public final MakeupCaptureUiState copy(MoString goodsName, MutableState makeupImg) {
        Intrinsics.checkNotNullParameter(goodsName, "goodsName");
        Intrinsics.checkNotNullParameter(makeupImg, "makeupImg");
        return new MakeupCaptureUiState(goodsName, makeupImg);
    }

    public final MoString getGoodsName() {
        return this.goodsName;
    }

    public final MutableState getMakeupImg() {
        return this.makeupImg;
    }

    public MakeupCaptureUiState(MoString goodsName, MutableState makeupImg, int mask, DefaultConstructorMarker marker) {
        // Only goodsName has a default, an empty MoString. makeupImg always comes from the
        // argument and is still null-checked, and mask bits above 1 are ignored.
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
        if (!Intrinsics.areEqual(this.goodsName, makeupCaptureUiState.goodsName)) {
            return false;
        }
        return Intrinsics.areEqual(this.makeupImg, makeupCaptureUiState.makeupImg);
    }

    @Override
    public int hashCode() {
        // Multiplies the name's hash by 31 and adds the MutableState's hash, so the result follows
        // whatever hashCode those objects provide.
        return (this.goodsName.hashCode() * 31) + this.makeupImg.hashCode();
    }

    @Override
    public String toString() {
        return "MakeupCaptureUiState(goodsName=" + this.goodsName + ", makeupImg=" + this.makeupImg + ')';
    }
}
