/*
 * Holds the photo try-on screen's state as Compose snapshot state: processing and busy flags, the
 * displayed bitmap, the PhotoMakeup handle, the image path and the VtoApplier. As a
 * MakeupEffectCallback it converts loaded SKUs to VtoSettings and applies them, or clears one
 * effect, through the stored applier. On success it replaces the bitmap with the applier's output,
 * so composables reading getBitmap redraw. Nothing happens while no applier is set, and onFailure
 * leaves the state unchanged.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.renvivel.perfectlib.EffectConfig;
import com.renvivel.perfectlib.PerfectEffect;
import com.renvivel.perfectlib.PhotoMakeup;
import com.renvivel.perfectlib.SkuInfo;
import com.renvivel.perfectlib.VtoApplier;
import com.renvivel.perfectlib.VtoSetting;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MakeupPhotoState implements MakeupEffectCallback {
    /**
     * Each MutableState uses structural equality, so setting an equal value (the same Boolean, an
     * equal string) does not invalidate its readers.
     */
    private final MutableState processing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Starts null. setBitmap accepts null, while updateBitmap rejects it.
     */
    private final MutableState bitmap = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState photoMakeup = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState busy = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState imagePath = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState vtoApplier = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public final boolean isProcessing() {
        return ((Boolean) this.processing.getValue()).booleanValue();
    }

    public final void setProcessing(boolean isProcessing) {
        this.processing.setValue(Boolean.valueOf(isProcessing));
    }

    public final Bitmap getBitmap() {
        return (Bitmap) this.bitmap.getValue();
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap.setValue(bitmap);
    }

    public final PhotoMakeup getPhotoMakeup() {
        return (PhotoMakeup) this.photoMakeup.getValue();
    }

    public final void setPhotoMakeup(PhotoMakeup photoMakeup) {
        this.photoMakeup.setValue(photoMakeup);
    }

    public final boolean isBusy() {
        return ((Boolean) this.busy.getValue()).booleanValue();
    }

    public final void setBusy(boolean isBusy) {
        this.busy.setValue(Boolean.valueOf(isBusy));
    }

    public final String getImagePath() {
        return (String) this.imagePath.getValue();
    }

    public final void setImagePath(String path) {
        this.imagePath.setValue(path);
    }

    public final VtoApplier getVtoApplier() {
        return (VtoApplier) this.vtoApplier.getValue();
    }

    /**
     * Accepts null, which makes both effect callbacks return without doing anything.
     */
    public final void setVtoApplier(VtoApplier vtoApplier) {
        this.vtoApplier.setValue(vtoApplier);
    }

    public final void updateProcessing(boolean isProcessing) {
        setProcessing(isProcessing);
    }

    public final void updateBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        setBitmap(bitmap);
    }

    public final void updatePhotoMakeup(PhotoMakeup photoMakeup) {
        setPhotoMakeup(photoMakeup);
    }

    public final void updateBusy(boolean isBusy) {
        setBusy(isBusy);
    }

    public final void updateImagePath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        setImagePath(path);
    }

    public final void updateVtoApplier(VtoApplier vtoApplier) {
        setVtoApplier(vtoApplier);
    }

    @Override
    public void onEffectsLoaded(List<? extends SkuInfo> list) {
        Intrinsics.checkNotNullParameter(list, "skuInfoList");
        List arrayList = new ArrayList<>();
        for (SkuInfo skuInfo : list) {
            // A null entry still produces a setting, with null product and SKU GUIDs, so the list
            // matches the input's order and length.
            VtoSetting build = VtoSetting.builder().setProductGuid(skuInfo == null ? null : skuInfo.getProductGuid()).setSkuGuid(skuInfo == null ? null : skuInfo.getGuid()).build();
            Intrinsics.checkNotNullExpressionValue(build, "vtoSetting");
            arrayList.add(build);
        }
        VtoApplier vtoApplier = getVtoApplier();
        if (vtoApplier == null) {
            return;
        }
        vtoApplier.apply(arrayList, EffectConfig.DEFAULT, new VtoApplier.ApplyCallback() {
            @Override
            public void onSuccess(Bitmap testBitmap) {
                // Swaps in the applier's rendered bitmap. The snapshot write is what makes readers
                // of getBitmap recompose with the new photo.
                MakeupPhotoState.this.setBitmap(testBitmap);
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public void onEffectSelected(PerfectEffect effect) {
        if (effect == null) {
            return;
        }
        VtoApplier vtoApplier = getVtoApplier();
        if (vtoApplier == null) {
            return;
        }
        // Uses the same result path as apply: a successful clear replaces the displayed bitmap
        // with the returned one.
        vtoApplier.clearEffect(effect, new VtoApplier.ApplyCallback() {
            @Override
            public void onSuccess(Bitmap testBitmap) {
                MakeupPhotoState.this.setBitmap(testBitmap);
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }
}
