/*
 * Pager item for one home tab, carrying the tab model plus an id and a category copied from it.
 * The factory builds the id from the tab's name, category and flag and the fragment class name. It
 * stores the id in the fragment arguments under "ID" and on the item, so isSelectedFragment can
 * later match a fragment to its item by comparing the two.
 */
package com.dorviria.mobile.shoppingv2.android.modules.home.v2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.home.HomeTabType;

import com.dorviria.mobile.domain.data.model.tabs.Tabs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

public final class TabPagerItem extends FragmentPagerItem {
    public static final Factory factory = new Factory(null);

    /**
     * Null until setTab is called; the factory always sets it.
     */
    public Tabs tab;
    public String tabId = "";
    public String category = "";

    public TabPagerItem(String title, float pageWidth, String className, Bundle args) {
        super(title, pageWidth, className, args);
    }

    public TabPagerItem(String title, float pageWidth, String className, Bundle args, DefaultConstructorMarker marker) {
        this(title, pageWidth, className, args);
    }

    public final Tabs getTab() {
        return this.tab;
    }

    public final void setTab(Tabs tabs) {
        this.tab = tabs;
    }

    /**
     * True when the tab's flag equals the CATEGORY tag; with no tab set, the tag is compared with
     * null.
     */
    public final boolean isCategoryTab() {
        String tag = HomeTabType.CATEGORY.getTag();
        Tabs tabs = this.tab;
        return Intrinsics.areEqual(tag, tabs != null ? tabs.getFlag() : null);
    }

    /**
     * A case-sensitive prefix test on the category: "120" and "12" match, while "1" and the
     * default empty category do not.
     */
    public final boolean startsWithTwelve() {
        return StringsKt.startsWith(this.category, "12", false);
    }

    public final boolean isSelectedFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        // A fragment whose arguments lack an "ID" entry yields "", so it matches an item whose
        // tabId is still the default empty string. A fragment with no arguments at all yields null
        // and never matches.
        return Intrinsics.areEqual(arguments != null ? arguments.getString("ID", "") : null, this.tabId);
    }

    public static final void setTabId(TabPagerItem tabPagerItem, String tabId) {
        tabPagerItem.tabId = tabId;
    }

    public static final void setCategory(TabPagerItem tabPagerItem, String category) {
        tabPagerItem.category = category;
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final TabPagerItem create(Tabs tab, String className, Bundle args) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            Intrinsics.checkNotNullParameter(className, "className");
            Intrinsics.checkNotNullParameter(args, "args");
            // For a tab named "Deals" with category "12" and flag "c" shown by class "a.B", the id
            // is "Deals-12-c-a.B". A null part appears as "null". The args bundle is changed in
            // place.
            String name = tab.getName() + "-" + tab.getCategory() + "-" + tab.getFlag() + "-" + className;
            args.putString("ID", name);
            // Every tab gets page width 1.0 and its name as the title.
            TabPagerItem tabPagerItem = new TabPagerItem(tab.getName(), 1.0f, className, args, null);
            tabPagerItem.setTab(tab);
            TabPagerItem.setTabId(tabPagerItem, name);
            TabPagerItem.setCategory(tabPagerItem, tab.getCategory());
            return tabPagerItem;
        }
    }
}
