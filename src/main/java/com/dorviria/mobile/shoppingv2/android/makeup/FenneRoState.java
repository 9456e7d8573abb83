/*
 * Holds the live try-on screen's state as Compose snapshot state, so composables that read the
 * camera, SDK handle, applier, facing, recording flag, preview flag or picture path recompose when
 * these change. As a MakeupEffectCallback it turns loaded SKUs into VtoSettings and applies them
 * through the current applier, and it clears single effects through that applier. Both do nothing
 * until setVtoApplier has been called. skuInfos is keyed by effect: storeSkuInfos and
 * rememberEffect fill it, reapplyStoredEffects replays its values, and clearEffects clears each
 * key's effect.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import camera.CameraController;
import camera.Facing;

import com.renvivel.perfectlib.EffectConfig;
import com.renvivel.perfectlib.FenneRo;
import com.renvivel.perfectlib.PerfectEffect;
import com.renvivel.perfectlib.SkuInfo;
import com.renvivel.perfectlib.VtoApplier;
import com.renvivel.perfectlib.VtoSetting;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FenneRoState implements MakeupEffectCallback {
    private final MutableState fenneRo = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState cameraController = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState vtoApplier = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState facing = SnapshotStateKt.mutableStateOf(Facing.FRONT, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState recording = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    private final MutableState previewReady = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * This is a plain LinkedHashMap, not snapshot state, so changes to it never trigger
     * recomposition. Iteration follows the order in which each effect was first inserted, and
     * putting an existing key replaces the value but keeps its position.
     */
    public Map<PerfectEffect, SkuInfo> skuInfos = new LinkedHashMap();
    /**
     * Empty string until a path is set. updatePicturePath rejects null, but setPicturePath does
     * not.
     */
    private final MutableState picturePath = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public void onEffectsLoaded(List<? extends SkuInfo> skuInfoList) {
        Intrinsics.checkNotNullParameter(skuInfoList, "skuInfoList");
        List arrayList = new ArrayList<>();
        for (SkuInfo skuInfo : skuInfoList) {
            // A null list entry still yields a setting, with null product and SKU GUIDs, so the
            // built list keeps the input's order and length.
            VtoSetting build = VtoSetting.builder().setProductGuid(skuInfo == null ? null : skuInfo.getProductGuid()).setSkuGuid(skuInfo == null ? null : skuInfo.getGuid()).build();
            Intrinsics.checkNotNullExpressionValue(build, "vtoSetting");
            arrayList.add(build);
        }
        VtoApplier vtoApplier = (VtoApplier) this.vtoApplier.getValue();
        if (vtoApplier == null) {
            return;
        }
        // No callback is passed, so neither success nor failure of the apply is observed here.
        vtoApplier.apply(arrayList, EffectConfig.DEFAULT, null);
    }

    @Override
    public void onEffectSelected(PerfectEffect effect) {
        if (effect == null) {
            return;
        }
        VtoApplier vtoApplier = (VtoApplier) this.vtoApplier.getValue();
        if (vtoApplier == null) {
            return;
        }
        // Passes no callback, so the outcome of the clear is not reported back.
        vtoApplier.clearEffect(effect, null);
    }

    public final void reapplyStoredEffects() {
        if (this.skuInfos.isEmpty()) {
            return;
        }
        // Copies the values in map order. For example, with effects A then B stored, the
        // two-element list [skuA, skuB] is handed to onEffectsLoaded.
        List arrayList = new ArrayList();
        for (Map.Entry<PerfectEffect, SkuInfo> entry : this.skuInfos.entrySet()) {
            arrayList.add(entry.getValue());
        }
        onEffectsLoaded(arrayList);
    }

    public final void rememberEffect(PerfectEffect effect) {
        if (effect == null) {
            return;
        }
        Map<PerfectEffect, SkuInfo> map = this.skuInfos;
        SkuInfo NULL = SkuInfo.NULL;
        Intrinsics.checkNotNullExpressionValue(NULL, "NULL");
        // Puts SkuInfo.NULL in place of any SKU already stored for the effect, so a later
        // reapplyStoredEffects builds that effect's setting from SkuInfo.NULL's GUIDs.
        map.put(effect, NULL);
    }

    public final void clearEffects() {
        if (this.skuInfos.isEmpty()) {
            return;
        }
        // Entries are not removed, so reapplyStoredEffects can apply the same effects again
        // afterwards.
        for (Map.Entry<PerfectEffect, SkuInfo> entry : this.skuInfos.entrySet()) {
            onEffectSelected(entry.getKey());
        }
    }

    public final CameraController getCameraController() {
        return (CameraController) this.cameraController.getValue();
    }

    public final Facing getFacing() {
        return (Facing) this.facing.getValue();
    }

    public final FenneRo getFenneRo() {
        return (FenneRo) this.fenneRo.getValue();
    }

    public final boolean isPreviewReady() {
        return ((Boolean) this.previewReady.getValue()).booleanValue();
    }

    public final boolean isRecording() {
        return ((Boolean) this.recording.getValue()).booleanValue();
    }

    public final String getPicturePath() {
        return (String) this.picturePath.getValue();
    }

    /**
     * The camera, fenneRo and applier setters reject null. clearCameraController is the only way
     * to set the camera back to null.
     */
    public final void setCameraController(CameraController camera) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        this.cameraController.setValue(camera);
    }

    public final void setFenneRo(FenneRo fenneRo) {
        Intrinsics.checkNotNullParameter(fenneRo, "fenneRo");
        this.fenneRo.setValue(fenneRo);
    }

    public final void setVtoApplier(VtoApplier vtoApplier) {
        Intrinsics.checkNotNullParameter(vtoApplier, "vtoApplier");
        this.vtoApplier.setValue(vtoApplier);
    }

    public final void clearCameraController() {
        this.cameraController.setValue(null);
    }

    /**
     * Unlike updateFacing, this setter accepts null without a check.
     */
    public final void setFacing(Facing facing) {
        this.facing.setValue(facing);
    }

    public final void updateFacing(Facing position) {
        Intrinsics.checkNotNullParameter(position, "position");
        setFacing(position);
    }

    public final void setPreviewReady(boolean ready) {
        this.previewReady.setValue(Boolean.valueOf(ready));
    }

    public final void setRecording(boolean recording) {
        this.recording.setValue(Boolean.valueOf(recording));
    }

    public final void storeSkuInfos(List<? extends SkuInfo> skuInfos) {
        Intrinsics.checkNotNullParameter(skuInfos, "skuInfoList");
        for (SkuInfo skuInfo : skuInfos) {
            // Null list entries are skipped. A second SKU for the same effect overwrites the
            // first, so the map holds at most one SKU per effect.
            if (skuInfo != null) {
                Map<PerfectEffect, SkuInfo> map = this.skuInfos;
                PerfectEffect perfectEffect = skuInfo.getPerfectEffect();
                Intrinsics.checkNotNullExpressionValue(perfectEffect, "skuInfo.perfectEffect");
                map.put(perfectEffect, skuInfo);
            }
        }
    }

    public final void setPicturePath(String picturePath) {
        this.picturePath.setValue(picturePath);
    }

    public final void updatePreviewReady(boolean previewReady) {
        setPreviewReady(previewReady);
    }

    public final void updateRecording(boolean isRecording) {
        setRecording(isRecording);
    }

    public final void updatePicturePath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        setPicturePath(path);
    }
}
