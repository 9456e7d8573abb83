/*
 * Tracks which top-bar intro bubble is visible and where each one is anchored, in four
 * MutableState fields using structural equality, so writing an equal value does not count as a
 * change. The constructor reads AppPrefs and turns on the picture intro if it is still pending, or
 * else the voice intro, so at most one starts visible. Dismissing picture hides it, stores that it
 * is done, and then shows voice if voice is still pending; dismissing voice only hides it and
 * stores that. The intros therefore run picture first, then voice, and neither returns once
 * dismissed.
 */
package cymetor;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.LayoutCoordinates;

import app.prefs2.AppPrefs;

public final class CymeTorFeatureDiscoveryState {
    public final MutableState picVisible;
    public final MutableState voiceVisible;
    public final MutableState picCoordinates;
    public final MutableState voiceCoordinates;

    public CymeTorFeatureDiscoveryState() {
        Boolean bool = Boolean.FALSE;
        this.picVisible = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        this.voiceVisible = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        // Anchors start null and are filled in later through the update methods.
        this.picCoordinates = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.voiceCoordinates = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        if (appPrefs.shouldShowPicIntro()) {
            setPicVisible(true);
        } else if (appPrefs.shouldShowVoiceIntro()) {
            setVoiceVisible(true);
        }
    }

    public final void setPicCoordinates(LayoutCoordinates coordinates) {
        this.picCoordinates.setValue(coordinates);
    }

    public final void setPicVisible(boolean visible) {
        this.picVisible.setValue(Boolean.valueOf(visible));
    }

    public final void setVoiceCoordinates(LayoutCoordinates coordinates) {
        this.voiceCoordinates.setValue(coordinates);
    }

    public final void setVoiceVisible(boolean visible) {
        this.voiceVisible.setValue(Boolean.valueOf(visible));
    }

    public final void dismissPicIntro() {
        setPicVisible(false);
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        appPrefs.setShouldShowPicIntro(false);
        // Showing voice here, after picture is saved as done, is what chains the two intros.
        if (appPrefs.shouldShowVoiceIntro()) {
            setVoiceVisible(true);
        }
    }

    public final void dismissVoiceIntro() {
        setVoiceVisible(false);
        AppPrefs.INSTANCE.setShouldShowVoiceIntro(false);
    }

    public final LayoutCoordinates getPicCoordinates() {
        return (LayoutCoordinates) this.picCoordinates.getValue();
    }

    public final LayoutCoordinates getVoiceCoordinates() {
        return (LayoutCoordinates) this.voiceCoordinates.getValue();
    }

    public final boolean isPicVisible() {
        return ((Boolean) this.picVisible.getValue()).booleanValue();
    }

    public final boolean isVoiceVisible() {
        return ((Boolean) this.voiceVisible.getValue()).booleanValue();
    }

    /**
     * Rejects null, unlike setPicCoordinates, which would store it.
     */
    public final void updatePicCoordinates(LayoutCoordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        setPicCoordinates(coordinates);
    }

    public final void updateVoiceCoordinates(LayoutCoordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        setVoiceCoordinates(coordinates);
    }
}
