package app.home.model;

import cb0.q_2;

import java.util.List;

import pa0.s_2;

import app.list.LimitProvider;

/**
 * A breadcrumb row with view type 1000. The list reference passed in is stored directly.
 */
public final class CrumbsListWrapper implements LimitProvider {
    public final int viewType = 1000;

    public final List crumbsList;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public CrumbsListWrapper(List crumbsList) {
        q_2.h(crumbsList, "crumbsList");
        this.crumbsList = crumbsList;
    }

    public final List getCrumbsList() {
        return this.crumbsList;
    }

    public final int getCrumbsCount() {
        return s_2.m(this.crumbsList);
    }
}
