/*
 * Keeps the crop boxes and openBox, a working copy of the box being edited. setBoxes copies the
 * inputs, appends the shared lastBox and sets the editing index to 0, and each index assignment
 * copies that entry of boxes into openBox. Callers edit openBox in place, while getBoxes and
 * getOtherBoxes return copies that skip empty boxes. resetToLastBox saves openBox into lastBox and
 * reselects it.
 */
package app.cropper;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BoxManager {

    /**
     * Input copies followed by lastBox itself, added by reference, so later writes to lastBox show
     * in that last entry.
     */
    public final List boxes = new ArrayList();

    public final ReadWriteProperty editingIndexDelegate;

    /**
     * Empty until resetToLastBox fills it, so getBoxes leaves it out before then.
     */
    public final Rect lastBox;

    /**
     * Kept for the object's whole life; selectBox only overwrites its coordinates, so anyone
     * holding this reference sees the current box.
     */
    public final Rect openBox;
    public static final KProperty[] delegatedProperties;
    public static final int maxBoxes;
    static {
        delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(BoxManager.class, "editingIndex", "getEditingIndex()I", 0))};
        maxBoxes = 8;
    }

    public BoxManager() {
        Delegates delegates = Delegates.INSTANCE;
        // Changing the editing index copies the selected box into openBox.
        this.editingIndexDelegate = new ObservableProperty(0) {
            @Override
            public void afterChange(KProperty property, Object oldValue, Object newValue) {
                Intrinsics.checkNotNullParameter(property, "property");
                int newIndex = ((Number) newValue).intValue();
                ((Number) oldValue).intValue();
                // Runs on every assignment, even of an unchanged index, so openBox is recopied and
                // its edits overwritten. The initial 0 runs nothing, so openBox stays empty until
                // the first setEditingIndex.
                BoxManager.this.selectBox(newIndex);
            }
        };
        this.lastBox = new Rect();
        this.openBox = new Rect();
    }

    public final Rect copyRect(Rect rect) {
        return new Rect(rect);
    }

    public final List getBoxes() {
        List result;
        // Rects with width or height of zero or less are dropped and the rest copied, so positions
        // here can differ from those in boxes.
        Iterable<Rect> iterable = boxes;
        ArrayList nonEmpty = new ArrayList();
        Iterator<Rect> it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Rect next = it.next();
            if (!next.isEmpty()) {
                nonEmpty.add(next);
            }
        }
        ArrayList copies = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonEmpty, 10));
        Iterator nonEmptyIterator = nonEmpty.iterator();
        while (true) {
            result = copies;
            if (!nonEmptyIterator.hasNext()) {
                break;
            }
            result.add(copyRect((Rect) nonEmptyIterator.next()));
        }
        return result;
    }

    public final Rect getOpenBox() {
        return this.openBox;
    }

    public final int getEditingIndex() {
        return ((Number) this.editingIndexDelegate.getValue(this, delegatedProperties[0])).intValue();
    }

    /**
     * Positions refer to the getBoxes list; for example, three non-empty boxes with editing index
     * 1 give the boxes at positions 0 and 2.
     */
    public final List getOtherBoxes() {
        List<Rect> all = getBoxes();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (Object obj : all) {
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Rect rect = (Rect) obj;
            boolean isOther = i != getEditingIndex();
            if (isOther) {
                arrayList.add(obj);
            }
            i = next;
        }
        return arrayList;
    }

    public final void setBoxes(List inputBoxes) {
        Intrinsics.checkNotNullParameter(inputBoxes, "inputBoxes");
        for (Rect rect : (List<Rect>) inputBoxes) {
            boxes.add(copyRect(rect));
        }
        List list = boxes;
        list.add(lastBox);
        setEditingIndex(0);
    }

    public final void resetToLastBox() {
        this.lastBox.set(this.openBox);
        // With three inputs, boxes holds four entries, so the index becomes 3 and afterChange
        // copies lastBox, now equal to openBox, back into openBox.
        setEditingIndex(CollectionsKt.getLastIndex(boxes));
    }

    public final void selectBox(int index) {
        this.openBox.set((Rect) boxes.get(index));
    }

    public final void setEditingIndex(int i) {
        this.editingIndexDelegate.setValue(this, delegatedProperties[0], i);
    }

    public static final void notifyBoxSelected(BoxManager boxManager, int i) {
        boxManager.selectBox(i);
    }
}
