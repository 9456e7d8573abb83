/*
 * Pairs a marker object with a ViewBinder for each of two fixed variants, FullSite and FiveHour,
 * and lets those variants pass through a Parcel. Each variant keeps one shared INSTANCE, built
 * when its class loads. On unparcelling, its Creator returns that same instance instead of
 * building a new one, so every caller sees the binder made by that one constructor call. Only a
 * single int goes into the parcel; neither the marker nor the binder is written.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model;

import android.os.Parcel;
import android.os.Parcelable;

import search.ui.FiveHourHotHeaderAdapter;
import search.ui.HotHeaderAdapter;
import search.ui.HotHeaderItem;
import search.ui.HotHeaderData;

import app.search5.ViewBinder;

public abstract class SearchCommonMainType implements Parcelable {
    /**
     * Set once by the subclass constructor: HotHeaderData.INSTANCE for FullSite and
     * HotHeaderItem.INSTANCE for FiveHour.
     */
    public final Object marker;
    public final ViewBinder behavior;

    public SearchCommonMainType(Object marker, ViewBinder behavior) {
        this.marker = marker;
        this.behavior = behavior;
    }

    public final Object getMarker() {
        return marker;
    }

    public final ViewBinder getBehavior() {
        return behavior;
    }

    public static final class FullSite extends SearchCommonMainType {
        public static final FullSite INSTANCE = new FullSite();
        public static final Creator<FullSite> CREATOR = new SearchCommonMainTypeFullSiteCreator();

        public FullSite() {
            // A new adapter is made on each constructor call, so INSTANCE owns one
            // HotHeaderAdapter that all users of INSTANCE share.
            super(HotHeaderData.INSTANCE, new HotHeaderAdapter());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes a placeholder int that the Creator reads and discards; the write and the read
            // must stay paired.
            parcel.writeInt(1);
        }

        public static final class SearchCommonMainTypeFullSiteCreator implements Creator<FullSite> {
            @Override
            public final FullSite createFromParcel(Parcel parcel) {
                // Consumes the placeholder so later reads from the same parcel start at the right
                // position.
                parcel.readInt();
                return FullSite.INSTANCE;
            }

            @Override
            public final FullSite[] newArray(int i) {
                return new FullSite[i];
            }
        }
    }

    public static final class FiveHour extends SearchCommonMainType {
        public static final FiveHour INSTANCE = new FiveHour();
        public static final Creator<FiveHour> CREATOR = new SearchCommonMainTypeFiveHourCreator();

        public FiveHour() {
            // Same pattern as FullSite, with the FiveHour marker and its own adapter type.
            super(HotHeaderItem.INSTANCE, new FiveHourHotHeaderAdapter());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(1);
        }

        public static final class SearchCommonMainTypeFiveHourCreator implements Creator<FiveHour> {
            @Override
            public final FiveHour createFromParcel(Parcel parcel) {
                // Drops the placeholder written by writeToParcel before returning the shared
                // instance.
                parcel.readInt();
                return FiveHour.INSTANCE;
            }

            @Override
            public final FiveHour[] newArray(int i) {
                return new FiveHour[i];
            }
        }
    }
}
