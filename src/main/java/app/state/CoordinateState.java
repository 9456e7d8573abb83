/*
 * Keeps a top and a bottom feature-discovery hint as Compose state, together with two layout
 * coordinates a caller can record. Flags in AppPrefs pick the first hint at construction. dismiss
 * ends the top hint and may move on to the bottom one, finish ends the bottom hint, and either may
 * call onFinish. Reading these values lets Compose recompose when they change.
 */
package app.state;

import app.prefs2.AppPrefs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class CoordinateState {
    public final Function0 onFinish;
    public final MutableState showTop;
    public final MutableState showBottom;
    public final MutableState endCoordinates;
    public final MutableState startCoordinates;

    public CoordinateState(Function0 onFinish) {
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        this.onFinish = onFinish;
        Boolean initial = Boolean.FALSE;
        // Structural equality means that setting an equal value again does not notify readers.
        this.showTop = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        this.showBottom = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
        // Coordinates stay null until updateStartCoordinates or updateEndCoordinates is called.
        this.endCoordinates = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.startCoordinates = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // The top hint takes precedence; the bottom hint is shown first only when the spec flag is
        // off.
        if (AppPrefs.isSpecFlagEnabled()) {
            setShowTop(true);
        } else if (AppPrefs.instance.isShowTrackFeatureDiscovery()) {
            setShowBottom(true);
        }
    }

    public final LayoutCoordinates getStartCoordinates() {
        return (LayoutCoordinates) startCoordinates.getValue();
    }

    public final boolean isShowTop() {
        return (Boolean) showTop.getValue();
    }

    public final boolean isShowBottom() {
        return (Boolean) showBottom.getValue();
    }

    public final LayoutCoordinates getEndCoordinates() {
        return (LayoutCoordinates) endCoordinates.getValue();
    }

    public final void updateStartCoordinates(LayoutCoordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        setStartCoordinates(coordinates);
    }

    public final void dismiss() {
        setShowTop(false);
        // Clearing the stored flag keeps the top hint from showing in later constructions.
        AppPrefs.setSpecFlag(false);
        AppPrefs prefs = AppPrefs.instance;
        if (prefs.isShowTrackFeatureDiscovery()) {
            setShowBottom(true);
        }
        // onFinish runs here only when the makeup flag is on and no track hint is left; while the
        // track hint is pending, finish is what calls onFinish.
        if (prefs.isShowMakeupFeatureDiscovery() && !prefs.isShowTrackFeatureDiscovery()) {
            onFinish.invoke();
        }
    }

    public final void updateEndCoordinates(LayoutCoordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        setEndCoordinates(coordinates);
    }

    public final void finish() {
        setShowBottom(false);
        // Clears the stored track flag, so later constructions and resets no longer show the
        // bottom hint.
        AppPrefs.instance.setShowTrackFeatureDiscovery(false);
        onFinish.invoke();
    }

    public final void setStartCoordinates(LayoutCoordinates coordinates) {
        startCoordinates.setValue(coordinates);
    }

    public final void setShowTop(boolean value) {
        showTop.setValue(value);
    }

    public final void setShowBottom(boolean value) {
        showBottom.setValue(value);
    }

    public final void setEndCoordinates(LayoutCoordinates coordinates) {
        endCoordinates.setValue(coordinates);
    }

    /**
     * Hides the top hint without clearing the spec flag, and shows the bottom hint if the track
     * flag is still set.
     */
    public final void reset() {
        setShowTop(false);
        if (AppPrefs.instance.isShowTrackFeatureDiscovery()) {
            setShowBottom(true);
        }
    }
}
