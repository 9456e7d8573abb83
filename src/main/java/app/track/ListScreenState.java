/*
 * Holds Compose snapshot state for a list screen: three coach-mark flags, a first-run flag and the
 * layout coordinates of the top bar, tab row and list. The constructor raises each coach-mark flag
 * whose feature-discovery preference is set, and each dismiss method lowers the flag and writes
 * false to that same preference. Reading these values during composition subscribes the reader, so
 * storing a different value triggers recomposition.
 */
package app.track;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import app.prefs2.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class ListScreenState {
    /**
     * With the structural equality policy, writing a value equal to the current one is not treated
     * as a change. firstRunVisible starts true and has no setter in this class.
     */
    public final MutableState<Boolean> firstCoachMarkShown  = SnapshotStateKt.mutableStateOf(Boolean.valueOf(false),
                                                                                             SnapshotStateKt.structuralEqualityPolicy()),
                                       secondCoachMarkShown = SnapshotStateKt.mutableStateOf(Boolean.valueOf(false),
                                                                                             SnapshotStateKt.structuralEqualityPolicy()),
                                       thirdCoachMarkShown  = SnapshotStateKt.mutableStateOf(Boolean.valueOf(false),
                                                                                             SnapshotStateKt.structuralEqualityPolicy()),
                                       firstRunVisible      = SnapshotStateKt.mutableStateOf(Boolean.valueOf(true),
                                                                                             SnapshotStateKt.structuralEqualityPolicy());
    /**
     * The three coordinates start null and their getters return null until the layout reports a
     * position through a setter.
     */
    public final MutableState<LayoutCoordinates> topBarCoordinates          = SnapshotStateKt.mutableStateOf(null,
                                                                                                             SnapshotStateKt.structuralEqualityPolicy()),
                                                 tabCoordinates             = SnapshotStateKt.mutableStateOf(null,
                                                                                                             SnapshotStateKt.structuralEqualityPolicy()),
                                                 listCoordinates            = SnapshotStateKt.mutableStateOf(null,
                                                                                                             SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Flags default to false, so a mark shows only when its preference reports true at
     * construction; the preferences are read once here, and later changes take effect in a new
     * instance.
     */
    public ListScreenState() {
        if (AppPrefs.instance.isShowTrackMainExtraBtnFeatureDiscovery()) {
            setFirstCoachMarkShown(true);
        }
        if (AppPrefs.instance.isShowTrackEditExtraBtnFeatureDiscovery()) {
            setSecondCoachMarkShown(true);
        }
        if (AppPrefs.instance.isShowTrackEditListBtnFeatureDiscovery()) {
            setThirdCoachMarkShown(true);
        }
    }

    public final LayoutCoordinates getTopBarCoordinates() {
        return topBarCoordinates.getValue();
    }

    /**
     * The public setters reject null and then delegate to the write methods, which store whatever
     * they receive.
     */
    public final void setTopBarCoordinates(LayoutCoordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates,
                                         "coordinates");
        writeTopBarCoordinates(coordinates);
    }

    public final LayoutCoordinates getTabCoordinates() {
        return tabCoordinates.getValue();
    }

    public final void setTabCoordinates(LayoutCoordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates,
                                         "coordinates");
        writeTabCoordinates(coordinates);
    }

    public final LayoutCoordinates getListCoordinates() {
        return listCoordinates.getValue();
    }

    public final void setListCoordinates(LayoutCoordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates,
                                         "coordinates");
        writeListCoordinates(coordinates);
    }

    public final void setFirstCoachMarkShown(boolean show) {
        this.firstCoachMarkShown.setValue(Boolean.valueOf(show));
    }

    public final void setSecondCoachMarkShown(boolean show) {
        this.secondCoachMarkShown.setValue(Boolean.valueOf(show));
    }

    public final void setThirdCoachMarkShown(boolean show) {
        this.thirdCoachMarkShown.setValue(Boolean.valueOf(show));
    }

    /**
     * Each getter unboxes the stored Boolean; the flags start non-null and this class's setters
     * store boxed primitives, so unboxing sees no null through them.
     */
    public final boolean isFirstCoachMarkShown() {
        return this.firstCoachMarkShown.getValue().booleanValue();
    }

    public final boolean isSecondCoachMarkShown() {
        return this.secondCoachMarkShown.getValue().booleanValue();
    }

    public final boolean isThirdCoachMarkShown() {
        return this.thirdCoachMarkShown.getValue().booleanValue();
    }

    public final boolean isFirstRunVisible() {
        return this.firstRunVisible.getValue().booleanValue();
    }

    /**
     * Hides the mark in the current state and writes false to the preference the constructor
     * checks for it, so the flag and the stored setting both end false.
     */
    public final void dismissFirstCoachMark() {
        setFirstCoachMarkShown(false);
        AppPrefs.instance.setShowTrackMainExtraBtnFeatureDiscovery(false);
    }

    /**
     * Same as dismissFirstCoachMark, for the second flag and its edit-extra-button preference.
     */
    public final void dismissSecondCoachMark() {
        setSecondCoachMarkShown(false);
        AppPrefs.instance.setShowTrackEditExtraBtnFeatureDiscovery(false);
    }

    /**
     * Same pattern for the third flag and its edit-list-button preference.
     */
    public final void dismissThirdCoachMark() {
        setThirdCoachMarkShown(false);
        AppPrefs.instance.setShowTrackEditListBtnFeatureDiscovery(false);
    }

    /**
     * Unlike setTopBarCoordinates, the write methods do no null check, so passing null clears a
     * stored position.
     */
    public final void writeTopBarCoordinates(LayoutCoordinates coordinates) {
        topBarCoordinates.setValue(coordinates);
    }

    public final void writeTabCoordinates(LayoutCoordinates coordinates) {
        tabCoordinates.setValue(coordinates);
    }

    public final void writeListCoordinates(LayoutCoordinates coordinates) {
        listCoordinates.setValue(coordinates);
    }
}
