/*
 * Holds an ordered, mutable list of list entries together with a flag and current and total page
 * numbers that callers set directly. Entries are appended, inserted just before the current last
 * entry, or removed from the end, and addDefault appends a PageState.
 */
package app.pelvofen;

import app.list.LimitProvider;
import app.list.PageState;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemHolder {
    public List items = new ArrayList();
    public boolean flag;
    public int currentPage;
    public int totalPages;

    public void addItem(LimitProvider base) {
        Intrinsics.checkNotNullParameter(base, "base");
        items.add(base);
    }

    public void insertBeforeLast(LimitProvider base) {
        Intrinsics.checkNotNullParameter(base, "base");
        if (!items.isEmpty()) {
            // Inserting at size - 1 keeps the existing last entry at the end: with [A, B], adding
            // C gives [A, C, B]. On an empty list nothing is added.
            items.add(items.size() - 1, base);
        }
    }

    public void addDefault() {
        // Kotlin default-argument constructor: only the first value is passed, the second takes its default.
        items.add(new PageState(1, 0, 2, null));
    }

    public List getItems() {
        return items;
    }

    public final boolean getFlag() {
        return flag;
    }

    public void removeLast() {
        // An empty list is left as it is instead of throwing.
        if (!items.isEmpty()) {
            items.remove(items.size() - 1);
        }
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
