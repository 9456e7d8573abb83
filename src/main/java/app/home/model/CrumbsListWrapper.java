/*
 * Holds an untyped list of crumbs as a list row with a fixed view type.
 */
package app.home.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.list.LimitProvider;

public final class CrumbsListWrapper implements LimitProvider {
    public final int viewType = 1000;

    public final List crumbsList;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public CrumbsListWrapper(List crumbsList) {
        Intrinsics.checkNotNullParameter(crumbsList, "crumbsList");
        this.crumbsList = crumbsList;
    }

    public final List getCrumbsList() {
        return this.crumbsList;
    }

    public final int getCrumbsCount() {
        // Returns the last index, which is size minus one: 3 crumbs give 2 and an empty list gives
        // -1.
        return CollectionsKt.getLastIndex(this.crumbsList);
    }
}
