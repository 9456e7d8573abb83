/*
 * Drives the crop editor: it loads boxes into a BoxManager, turns raw touch events into box edits
 * and publishes the results through LiveData. On touch down findHandle picks a CombinedHandler.
 * Each move passes it the delta since the previous event, and the release hands the final position
 * to its touch listener. Handlers edit the BoxManager's openBox in place, and publishState then
 * republishes that instance along with the centers of the other boxes. setup supplies the boxes
 * and image bounds that hit-testing reads.
 */
package app.cropper;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CropViewModel implements SelectionListener {

    public final BoxManager boxManager;

    public final MutableLiveData<List<Rect>> boxesLive;

    public final MutableLiveData<Integer> editingIndexLive;

    public final ImageBounds imageBounds;

    public final MutableLiveData<Boolean> isDraggingLive;

    public final MutableLiveData<RectF> normalizedOpenBoxLive;

    public final MutableLiveData<Rect> openBoxLive;

    public final MutableLiveData<List<Point>> otherCentersLive;

    /**
     * Handler chosen at touch down. It is null between gestures or when the touch hit nothing, and
     * then moves are ignored.
     */
    public CombinedHandler pendingHandle;

    /**
     * Previous touch position, updated after every event, so each move sends only the step since
     * the last one.
     */
    public final Point lastTouch = new Point();
    /**
     * Becomes the half-width of hit squares and bands; twice this value is the smallest box width
     * and height the edge ranges allow.
     */
    public final int handleSize;

    public CropViewModel(int i) {
        this.handleSize = i;
        this.otherCentersLive = new MutableLiveData();
        this.openBoxLive = new MutableLiveData();
        this.boxesLive = new MutableLiveData();
        this.editingIndexLive = new MutableLiveData();
        this.isDraggingLive = new MutableLiveData(Boolean.FALSE);
        this.normalizedOpenBoxLive = new MutableLiveData();
        this.boxManager = new BoxManager();
        this.imageBounds = new ImageBounds(null, 1, null);
    }

    public final CombinedHandler findHandle(int x, int y) {
        // A fresh resolver on each touch down reads the current bounds and openBox. Centers of
        // other boxes are tested first, so a tap there wins over the open box's edges.
        // resolveTouch runs only when no center matches.
        TouchResolver touchResolver = new TouchResolver(this.handleSize, this.imageBounds.getBounds(), this.boxManager);
        CombinedHandler boxHandle = touchResolver.resolveBoxTouch(x, y, this);
        return boxHandle == null ? touchResolver.resolveTouch(x, y) : boxHandle;
    }

    public final void publishState() {
        // Publishes the BoxManager's own openBox instance, not a copy, so observers get the same
        // object that moves edit in place.
        this.openBoxLive.setValue(this.boxManager.getOpenBox());
        this.otherCentersLive.setValue(toCenters(this.boxManager.getOtherBoxes()));
    }

    public final List toCenters(List list) {
        Iterable<Rect> iterable = list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Rect rect : iterable) {
            arrayList.add(new Point(rect.centerX(), rect.centerY()));
        }
        return arrayList;
    }

    public final LiveData<List<Rect>> getBoxesLive() {
        return this.boxesLive;
    }

    public final LiveData<Integer> getEditingIndexLive() {
        return this.editingIndexLive;
    }

    public final LiveData<Boolean> getIsDraggingLive() {
        return this.isDraggingLive;
    }

    public final LiveData<RectF> getNormalizedOpenBoxLive() {
        return this.normalizedOpenBoxLive;
    }

    public final LiveData<Rect> getOpenBoxLive() {
        return this.openBoxLive;
    }

    public final LiveData<List<Point>> getOtherCentersLive() {
        return this.otherCentersLive;
    }

    @Override
    public void onBoxSelected(int index) {
        // Computed before the index changes, because only a real change republishes the normalized
        // box. During setup the index is already 0, so onBoxSelected(0) publishes no normalized
        // box.
        boolean changed = index != this.boxManager.getEditingIndex();
        this.boxManager.setEditingIndex(index);
        this.isDraggingLive.setValue(Boolean.FALSE);
        this.editingIndexLive.setValue(Integer.valueOf(this.boxManager.getEditingIndex()));
        publishState();
        if (changed) {
            MutableLiveData mutableLiveData = this.normalizedOpenBoxLive;
            ImageBounds imageBounds = this.imageBounds;
            Rect openBox = this.boxManager.getOpenBox();
            mutableLiveData.setValue(imageBounds.toNormalized(openBox));
        }
    }

    // action: 0 starts a touch, 1 ends it, 2 moves it.
    public final void onTouch(int action, int x, int y) {
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    CombinedHandler combinedHandler = this.pendingHandle;
                    if (combinedHandler != null) {
                        // Example: touch down at (100,50), then a move to (104,47) passes (4,-3).
                        // lastTouch then becomes (104,47) for the next step.
                        combinedHandler.move(x - this.lastTouch.x, y - this.lastTouch.y, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                onMoved();
                                return Unit.INSTANCE;
                            }

                            public final void onMoved() {
                                CropViewModel.this.publishState();
                                CropViewModel.isDraggingOf(CropViewModel.this).setValue(Boolean.TRUE);
                            }
                        });
                    }
                }
            } else {
                CombinedHandler combinedHandler2 = this.pendingHandle;
                if (combinedHandler2 != null) {
                    combinedHandler2.onTouch(x, y);
                }
                // Cleared after the listener runs, so later move events do nothing until the next
                // touch down.
                this.pendingHandle = null;
            }
        } else {
            this.pendingHandle = findHandle(x, y);
        }
        // Runs for every action, including unknown codes, so the next move delta starts from this
        // point.
        this.lastTouch.set(x, y);
    }

    public final void reset() {
        // Saves openBox as the last entry and selects it. boxesLive is republished afterwards
        // because lastBox, once non-empty, now appears in getBoxes.
        this.boxManager.resetToLastBox();
        this.isDraggingLive.setValue(Boolean.FALSE);
        this.boxesLive.setValue(this.boxManager.getBoxes());
        MutableLiveData mutableLiveData = this.editingIndexLive;
        Integer editingIndex = Integer.valueOf(this.boxManager.getEditingIndex());
        mutableLiveData.setValue(editingIndex);
        MutableLiveData mutableLiveData2 = this.normalizedOpenBoxLive;
        ImageBounds imageBounds = this.imageBounds;
        Rect openBox = this.boxManager.getOpenBox();
        mutableLiveData2.setValue(imageBounds.toNormalized(openBox));
        publishState();
    }

    public final void setup(ImageBounds imgRect, List<Rect> inputBoxes) {
        Intrinsics.checkNotNullParameter(imgRect, "imgRect");
        Intrinsics.checkNotNullParameter(inputBoxes, "inputBoxes");
        // Empty input returns before any state changes, so nothing is published.
        if (inputBoxes.isEmpty()) {
            return;
        }
        this.boxManager.setBoxes(inputBoxes);
        // Copied into the existing ImageBounds in place, so the object held here stays the same.
        this.imageBounds.copyFrom(imgRect);
        this.boxesLive.setValue(this.boxManager.getBoxes());
        MutableLiveData mutableLiveData = this.editingIndexLive;
        Integer editingIndex = Integer.valueOf(this.boxManager.getEditingIndex());
        mutableLiveData.setValue(editingIndex);
        onBoxSelected(0);
    }

    public static final MutableLiveData isDraggingOf(CropViewModel cropViewModel) {
        return cropViewModel.isDraggingLive;
    }

    public static final void publishStateOf(CropViewModel cropViewModel) {
        cropViewModel.publishState();
    }
}
