package cymetor;

import b1.g1_2;
import b1.v2_2;

import cb0.Intrinsics;

import f2.q_2;

import app.prefs2.AppPrefs;

/**
 * Holds which top-bar intro is visible and where its anchor sits. Both flags start false and both
 * coordinates start null until reported.
 */
public final class CymeTorFeatureDiscoveryState {
    public final g1_2 picVisible;
    public final g1_2 voiceVisible;
    public final g1_2 picCoordinates;
    public final g1_2 voiceCoordinates;

    public CymeTorFeatureDiscoveryState() {
        Boolean bool = Boolean.FALSE;
        this.picVisible = v2_2.k(bool, null, 2, null);
        this.voiceVisible = v2_2.k(bool, null, 2, null);
        this.picCoordinates = v2_2.k(null, null, 2, null);
        this.voiceCoordinates = v2_2.k(null, null, 2, null);
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        // Only one intro is shown at start: the voice intro is considered only when the picture
        // intro is not pending.
        if (appPrefs.shouldShowPicIntro()) {
            setPicVisible(true);
        } else if (appPrefs.shouldShowVoiceIntro()) {
            setVoiceVisible(true);
        }
    }

    public final void setPicCoordinates(q_2 coordinates) {
        this.picCoordinates.setValue(coordinates);
    }

    public final void setPicVisible(boolean visible) {
        this.picVisible.setValue(Boolean.valueOf(visible));
    }

    public final void setVoiceCoordinates(q_2 coordinates) {
        this.voiceCoordinates.setValue(coordinates);
    }

    public final void setVoiceVisible(boolean visible) {
        this.voiceVisible.setValue(Boolean.valueOf(visible));
    }

    /**
     * Hides the picture intro before showing the voice intro, so the two are never visible
     * together. The flag is persisted so the constructor will not show it again.
     */
    public final void dismissPicIntro() {
        setPicVisible(false);
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        appPrefs.setShouldShowPicIntro(false);
        if (appPrefs.shouldShowVoiceIntro()) {
            setVoiceVisible(true);
        }
    }

    public final void dismissVoiceIntro() {
        setVoiceVisible(false);
        // Once persisted, later state instances will not show the voice intro.
        AppPrefs.INSTANCE.setShouldShowVoiceIntro(false);
    }

    public final q_2 getPicCoordinates() {
        return (q_2) this.picCoordinates.getValue();
    }

    public final q_2 getVoiceCoordinates() {
        return (q_2) this.voiceCoordinates.getValue();
    }

    public final boolean isPicVisible() {
        return ((Boolean) this.picVisible.getValue()).booleanValue();
    }

    public final boolean isVoiceVisible() {
        return ((Boolean) this.voiceVisible.getValue()).booleanValue();
    }

    /**
     * Null is rejected here, although the setters accept it.
     */
    public final void updatePicCoordinates(q_2 coordinates) {
        Intrinsics.h(coordinates, "coordinates");
        setPicCoordinates(coordinates);
    }

    public final void updateVoiceCoordinates(q_2 coordinates) {
        Intrinsics.h(coordinates, "coordinates");
        setVoiceCoordinates(coordinates);
    }
}
