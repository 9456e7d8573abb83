/*
 * Models a closed set of six search modes as singleton subclasses, each carrying a key string, and
 * lets them pass through a Parcel. Every Creator returns its subclass's shared INSTANCE. The
 * isBrandCategory and isLimitedCategory checks compare against those instances. SearchMode does
 * not override equals, so Intrinsics.areEqual here comes down to reference identity. Only FiveHour
 * has a non-empty key, so getKey alone cannot tell the other five modes apart.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchMode implements Parcelable {
    /**
     * Passed up by each subclass constructor: "five" for FiveHour and the empty string for every
     * other mode.
     */
    public final String key;

    public SearchMode(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    public final boolean isBrandCategory() {
        // True only for BrandCategoryLimit.INSTANCE and BrandCategoryFullSite.INSTANCE. An object
        // made with the public constructor is a different reference, so it returns false here.
        return Intrinsics.areEqual(this, BrandCategoryLimit.INSTANCE) || Intrinsics.areEqual(this, BrandCategoryFullSite.INSTANCE);
    }

    public final boolean isLimitedCategory() {
        // Together with isBrandCategory this forms a grid. BrandCategoryLimit passes both checks,
        // BrandCategoryFullSite only the brand check, NormalCategoryLimit only this one, and
        // NormaCategoryFullSite, FullSite and FiveHour neither.
        return Intrinsics.areEqual(this, NormalCategoryLimit.INSTANCE) || Intrinsics.areEqual(this, BrandCategoryLimit.INSTANCE);
    }

    /**
     * Matched by neither category check, and it shares the empty key with four other modes.
     */
    public static final class NormaCategoryFullSite extends SearchMode {
        public static final NormaCategoryFullSite INSTANCE = new NormaCategoryFullSite();
        public static final Creator<NormaCategoryFullSite> CREATOR = new SearchModeNormaCategoryFullSiteCreator();

        public NormaCategoryFullSite() {
            super("");
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            // Writes a placeholder int only; no state is stored, because reading back always
            // yields INSTANCE.
            parcel.writeInt(1);
        }

        public static final class SearchModeNormaCategoryFullSiteCreator implements Creator<NormaCategoryFullSite> {
            public final NormaCategoryFullSite createFromParcel(Parcel parcel) {
                // Reads and drops the placeholder so the parcel position stays aligned with
                // writeToParcel. Returning INSTANCE keeps the identity-based category checks true
                // after unparcelling.
                parcel.readInt();
                return NormaCategoryFullSite.INSTANCE;
            }

            public final NormaCategoryFullSite[] newArray(int i) {
                return new NormaCategoryFullSite[i];
            }
        }
    }

    public static final class FiveHour extends SearchMode {
        public static final FiveHour INSTANCE = new FiveHour();
        public static final Creator<FiveHour> CREATOR = new SearchModeFiveHourCreator();

        public FiveHour() {
            // The only mode whose key is not empty.
            super("five");
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(1);
        }

        public static final class SearchModeFiveHourCreator implements Creator<FiveHour> {
            public final FiveHour createFromParcel(Parcel parcel) {
                // Same placeholder handshake as the other Creators: discard the int, then return
                // the singleton.
                parcel.readInt();
                return FiveHour.INSTANCE;
            }

            public final FiveHour[] newArray(int i) {
                return new FiveHour[i];
            }
        }
    }

    /**
     * Matched by isLimitedCategory but not by isBrandCategory.
     */
    public static final class NormalCategoryLimit extends SearchMode {
        public static final NormalCategoryLimit INSTANCE = new NormalCategoryLimit();
        public static final Creator<NormalCategoryLimit> CREATOR = new SearchModeNormalCategoryLimitCreator();

        public NormalCategoryLimit() {
            super("");
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(1);
        }

        public static final class SearchModeNormalCategoryLimitCreator implements Creator<NormalCategoryLimit> {
            public final NormalCategoryLimit createFromParcel(Parcel parcel) {
                parcel.readInt();
                return NormalCategoryLimit.INSTANCE;
            }

            public final NormalCategoryLimit[] newArray(int i) {
                return new NormalCategoryLimit[i];
            }
        }
    }

    /**
     * The one mode matched by both isBrandCategory and isLimitedCategory.
     */
    public static final class BrandCategoryLimit extends SearchMode {
        public static final BrandCategoryLimit INSTANCE = new BrandCategoryLimit();
        public static final Creator<BrandCategoryLimit> CREATOR = new SearchModeBrandCategoryLimitCreator();

        public BrandCategoryLimit() {
            super("");
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(1);
        }

        public static final class SearchModeBrandCategoryLimitCreator implements Creator<BrandCategoryLimit> {
            public final BrandCategoryLimit createFromParcel(Parcel parcel) {
                // Returning the shared INSTANCE is what lets this mode satisfy both identity
                // checks after a parcel round trip.
                parcel.readInt();
                return BrandCategoryLimit.INSTANCE;
            }

            public final BrandCategoryLimit[] newArray(int i) {
                return new BrandCategoryLimit[i];
            }
        }
    }

    /**
     * Matched by neither category check.
     */
    public static final class FullSite extends SearchMode {
        public static final FullSite INSTANCE = new FullSite();
        public static final Creator<FullSite> CREATOR = new SearchModeFullSiteCreator();

        public FullSite() {
            super("");
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(1);
        }

        public static final class SearchModeFullSiteCreator implements Creator<FullSite> {
            public final FullSite createFromParcel(Parcel parcel) {
                parcel.readInt();
                return FullSite.INSTANCE;
            }

            public final FullSite[] newArray(int i) {
                return new FullSite[i];
            }
        }
    }

    /**
     * Matched by isBrandCategory but not by isLimitedCategory.
     */
    public static final class BrandCategoryFullSite extends SearchMode {
        public static final BrandCategoryFullSite INSTANCE = new BrandCategoryFullSite();
        public static final Creator<BrandCategoryFullSite> CREATOR = new SearchModeBrandCategoryFullSiteCreator();

        public BrandCategoryFullSite() {
            super("");
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(1);
        }

        public static final class SearchModeBrandCategoryFullSiteCreator implements Creator<BrandCategoryFullSite> {
            public final BrandCategoryFullSite createFromParcel(Parcel parcel) {
                // Consumes the placeholder before handing back the singleton, so the parcel read
                // position stays in step.
                parcel.readInt();
                return BrandCategoryFullSite.INSTANCE;
            }

            public final BrandCategoryFullSite[] newArray(int i) {
                return new BrandCategoryFullSite[i];
            }
        }
    }
}
