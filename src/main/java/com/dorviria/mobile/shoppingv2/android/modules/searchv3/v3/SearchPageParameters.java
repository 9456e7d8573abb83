/*
 * Holds, as an immutable bundle, the ten settings a search page opens with, and is passed between
 * Android components as a Parcelable. Instances come from the checking constructor, from the
 * mask-driven default constructor that fills omitted settings, or from copy and copy$default,
 * which derive a variant from an existing instance. writeToParcel and
 * SearchPageParametersCreator.createFromParcel must handle the fields in the same order, and the
 * nested CacheLimitSearchParameters follows the same pattern for its three strings. equals,
 * hashCode and toString cover all ten fields.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3;

import android.os.Parcel;
import android.os.Parcelable;

import app.search.SearchTrackDefaults;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchHint;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchTrackParameters;

public final class SearchPageParameters implements Parcelable {
    /**
     * Rebuilds instances from a parcel written by writeToParcel.
     */
    public static final Parcelable.Creator<SearchPageParameters> CREATOR = new SearchPageParametersCreator();
    /**
     * isBrandPage and isSearchByHotKeyword are the only primitive fields, so they take no null
     * check and default to false.
     */
    public final boolean isBrandPage;
    public final boolean isSearchByHotKeyword;
    /**
     * Never null; the default constructor gives it three empty strings.
     */
    public final CacheLimitSearchParameters cacheLimitSearchParams;
    /**
     * A plain String, non-null and empty by default; it is compared, hashed and parcelled as text.
     */
    public final String hotKeyType;
    public final SearchMode mode;
    public final SearchOnboardingType onboardingType;
    /**
     * Source of getCateType and getOriginalCateCode, which read through its data object.
     */
    public final SearchParam searchParam;
    public final SearchHint searchHint;
    /**
     * Non-null; set to NONE when left to the default constructor.
     */
    public final SpecialGoodsType specialGoodsType;
    public final SearchTrackParameters trackParameters;

    /**
     * Each reference argument must be non-null, or Intrinsics throws before any field is set; the
     * two booleans need no check. The onboarding type is checked under the label "type", the same
     * name toString prints.
     */
    public SearchPageParameters(SearchOnboardingType searchOnboardingType, SearchMode searchMode, SearchParam searchParam, SearchHint searchHint, SpecialGoodsType specialGoodsType, boolean isBrandPage, SearchTrackParameters searchTrackParameters, CacheLimitSearchParameters cacheLimitSearchParameters, boolean isSearchByHotKeyword, String hotKeyType) {
        Intrinsics.checkNotNullParameter(searchOnboardingType, "type");
        Intrinsics.checkNotNullParameter(searchMode, "mode");
        Intrinsics.checkNotNullParameter(searchParam, "searchParam");
        Intrinsics.checkNotNullParameter(searchHint, "searchHint");
        Intrinsics.checkNotNullParameter(specialGoodsType, "specialGoodsType");
        Intrinsics.checkNotNullParameter(searchTrackParameters, "trackParameters");
        Intrinsics.checkNotNullParameter(cacheLimitSearchParameters, "cacheLimitSearchParams");
        Intrinsics.checkNotNullParameter(hotKeyType, "hotKeyType");
        // Fields are final and set once here with no setters, so a change means building a new
        // instance through copy or copy$default.
        this.onboardingType = searchOnboardingType;
        this.mode = searchMode;
        this.searchParam = searchParam;
        this.searchHint = searchHint;
        this.specialGoodsType = specialGoodsType;
        this.isBrandPage = isBrandPage;
        this.trackParameters = searchTrackParameters;
        this.cacheLimitSearchParams = cacheLimitSearchParameters;
        this.isSearchByHotKeyword = isSearchByHotKeyword;
        this.hotKeyType = hotKeyType;
    }

    // Default-argument copy: set bits of mask take the value from parameters instead of the argument.
    public static SearchPageParameters copy$default(SearchPageParameters parameters, SearchOnboardingType searchOnboardingType, SearchMode searchMode, SearchParam searchParam, SearchHint searchHint, SpecialGoodsType specialGoodsType, boolean isBrandPage, SearchTrackParameters searchTrackParameters, CacheLimitSearchParameters cacheLimitSearchParameters, boolean isSearchByHotKeyword, String hotKeyType, int mask, Object marker) {
        // Example: mask 0x3DF has every bit but 0x20 set, so copy$default(p, null, null, null,
        // null, null, true, null, null, false, null, 0x3DF, null) returns p with only isBrandPage
        // changed to true. The nulls are swapped for p's fields before copy checks them, and
        // marker is never read.
        return parameters.copy((mask & 1) != 0 ? parameters.onboardingType : searchOnboardingType,
                (mask & 2) != 0 ? parameters.mode : searchMode,
                (mask & 4) != 0 ? parameters.searchParam : searchParam,
                (mask & 8) != 0 ? parameters.searchHint : searchHint,
                (mask & 0x10) != 0 ? parameters.specialGoodsType : specialGoodsType,
                (mask & 0x20) != 0 ? parameters.isBrandPage : isBrandPage,
                (mask & 0x40) != 0 ? parameters.trackParameters : searchTrackParameters,
                (mask & 0x80) != 0 ? parameters.cacheLimitSearchParams : cacheLimitSearchParameters,
                (mask & 0x100) != 0 ? parameters.isSearchByHotKeyword : isSearchByHotKeyword,
                (mask & 0x200) != 0 ? parameters.hotKeyType : hotKeyType);
    }

    /**
     * Reads the same field as getMode; both return mode.
     */
    public final SearchMode getSearchMode() {
        return this.mode;
    }

    /**
     * Takes every field explicitly and reads nothing from this, so the result equals this only
     * when all ten arguments match its fields; the same non-null checks run again in the
     * constructor.
     */
    public final SearchPageParameters copy(SearchOnboardingType searchOnboardingType, SearchMode searchMode, SearchParam searchParam, SearchHint searchHint, SpecialGoodsType specialGoodsType, boolean isBrandPage, SearchTrackParameters searchTrackParameters, CacheLimitSearchParameters cacheLimitSearchParameters, boolean isSearchByHotKeyword, String hotKeyType) {
        Intrinsics.checkNotNullParameter(searchOnboardingType, "type");
        Intrinsics.checkNotNullParameter(searchMode, "mode");
        Intrinsics.checkNotNullParameter(searchParam, "searchParam");
        Intrinsics.checkNotNullParameter(searchHint, "searchHint");
        Intrinsics.checkNotNullParameter(specialGoodsType, "specialGoodsType");
        Intrinsics.checkNotNullParameter(searchTrackParameters, "trackParameters");
        Intrinsics.checkNotNullParameter(cacheLimitSearchParameters, "cacheLimitSearchParams");
        Intrinsics.checkNotNullParameter(hotKeyType, "hotKeyType");
        return new SearchPageParameters(searchOnboardingType, searchMode, searchParam, searchHint, specialGoodsType, isBrandPage, searchTrackParameters, cacheLimitSearchParameters, isSearchByHotKeyword, hotKeyType);
    }

    public final String getCateType() {
        // Comes from searchParam's data, not from cacheLimitSearchParams.getCateType(), which
        // holds a separate value; a null cateType becomes "".
        String cateType = this.searchParam.getData().getCateType();
        return cateType == null ? "" : cateType;
    }

    public final CacheLimitSearchParameters getCacheLimitSearchParams() {
        return this.cacheLimitSearchParams;
    }

    public final String getHotKeyType() {
        return this.hotKeyType;
    }

    public final SearchMode getMode() {
        return this.mode;
    }

    public final String getOriginalCateCode() {
        // Same null-to-empty rule as getCateType, applied to the data's original category code.
        String originalCateCode = this.searchParam.getData().getOriginalCateCode();
        return originalCateCode == null ? "" : originalCateCode;
    }

    public final SearchHint getSearchHint() {
        return this.searchHint;
    }

    public final SearchParam getSearchParam() {
        return this.searchParam;
    }

    public final SpecialGoodsType getSpecialGoodsType() {
        return this.specialGoodsType;
    }

    public final SearchTrackParameters getTrackParameters() {
        return this.trackParameters;
    }

    public final SearchOnboardingType getOnboardingType() {
        return this.onboardingType;
    }

    public final boolean isBrandPage() {
        return this.isBrandPage;
    }

    public final boolean isSearchByHotKeyword() {
        return this.isSearchByHotKeyword;
    }

    // Default-argument constructor: set bits of mask mark the arguments to replace by their defaults.
    public SearchPageParameters(SearchOnboardingType searchOnboardingType, SearchMode searchMode, SearchParam searchParam, SearchHint searchHint, SpecialGoodsType specialGoodsType, boolean isBrandPage, SearchTrackParameters searchTrackParameters, CacheLimitSearchParameters cacheLimitSearchParameters, boolean isSearchByHotKeyword, String hotKeyType, int mask, DefaultConstructorMarker marker) {
        // Defaults per bit: 1 Main onboarding, 2 FullSite mode, 4 a new SearchParam, 8 a
        // SearchHint of two empty strings, 0x10 NONE, 0x20 false, 0x40 whatever
        // SearchTrackDefaults.getDefaultParameters() returns, 0x80 a CacheLimitSearchParameters
        // whose mask 7 blanks all three strings, 0x100 false, 0x200 the empty string. SearchParam
        // and SearchHint defaults are created anew per call, and marker is never read.
        this((mask & 1) != 0 ? SearchOnboardingType.Main.INSTANCE : searchOnboardingType,
                (mask & 2) != 0 ? SearchMode.FullSite.INSTANCE : searchMode,
                (mask & 4) != 0 ? new SearchParam() : searchParam,
                (mask & 8) != 0 ? new SearchHint("", "") : searchHint,
                (mask & 0x10) != 0 ? SpecialGoodsType.NONE : specialGoodsType,
                (mask & 0x20) != 0 ? false : isBrandPage,
                (mask & 0x40) != 0 ? SearchTrackDefaults.getDefaultParameters() : searchTrackParameters,
                (mask & 0x80) != 0 ? new CacheLimitSearchParameters(null, null, null, 7, null) : cacheLimitSearchParameters,
                (mask & 0x100) == 0 ? isSearchByHotKeyword : false,
                (mask & 0x200) != 0 ? "" : hotKeyType);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone
     * misaligns every later read.
     */
    public static final class SearchPageParametersCreator implements android.os.Parcelable.Creator<SearchPageParameters> {
        public SearchPageParametersCreator() {

        }

        public SearchPageParameters createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The three fields written with writeParcelable come back through readParcelable with
            // this class's loader. The other four objects are read inline by their CREATORs
            // because their own writeToParcel wrote them with no class name in front. Each int is
            // non-zero for true, and a null string from readString fails the hotKeyType check in
            // the constructor.
            return new SearchPageParameters((SearchOnboardingType) parcel
                    .readParcelable(SearchPageParameters.class.getClassLoader()), (SearchMode) parcel
                    .readParcelable(SearchPageParameters.class.getClassLoader()), (SearchParam) parcel
                    .readParcelable(SearchPageParameters.class.getClassLoader()), SearchHint.CREATOR
                    .createFromParcel(parcel), SpecialGoodsType.CREATOR.createFromParcel(parcel), (parcel
                    .readInt()) != 0, SearchTrackParameters.CREATOR.createFromParcel(parcel), CacheLimitSearchParameters.CREATOR
                    .createFromParcel(parcel), (parcel.readInt()) != 0, parcel.readString());
        }

        public SearchPageParameters[] newArray(int size) {
            return new SearchPageParameters[size];
        }
    }

    /**
     * Carries three non-null category strings along with the page settings; the default
     * constructor with mask 7 gives three empty strings. Equality, hash and parcel form go by all
     * three in the order code, type, name.
     */
    public static final class CacheLimitSearchParameters implements Parcelable {
        public static final Parcelable.Creator<CacheLimitSearchParameters> CREATOR = new CacheLimitSearchParametersCreator();
        public final String categoryCode;
        public final String cateType;
        public final String categoryName;

        /**
         * Unlike SearchPageParameters.getCateType, this returns the stored field directly.
         */
        public final String getCateType() {
            return this.cateType;
        }

        public final String getCategoryCode() {
            return this.categoryCode;
        }

        public final String getCategoryName() {
            return this.categoryName;
        }

        public static final class CacheLimitSearchParametersCreator implements android.os.Parcelable.Creator<SearchPageParameters.CacheLimitSearchParameters> {
            public CacheLimitSearchParametersCreator() {

            }

            public SearchPageParameters.CacheLimitSearchParameters createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads in the order writeToParcel writes, categoryCode, cateType, categoryName; a
                // null string fails the constructor's checks.
                return new SearchPageParameters.CacheLimitSearchParameters(parcel.readString(), parcel.readString(), parcel
                        .readString());
            }

            public SearchPageParameters.CacheLimitSearchParameters[] newArray(int size) {
                return new SearchPageParameters.CacheLimitSearchParameters[size];
            }
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Compares field by field with areEqual, which treats two nulls as equal and otherwise
         * calls equals.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SearchPageParameters.CacheLimitSearchParameters)) {
                return false;
            }
            SearchPageParameters.CacheLimitSearchParameters cacheLimitSearchParameters = (SearchPageParameters.CacheLimitSearchParameters) obj;
            if (!Intrinsics.areEqual(this.categoryCode, cacheLimitSearchParameters.categoryCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cateType, cacheLimitSearchParameters.cateType)) {
                return false;
            }
            return Intrinsics.areEqual(this.categoryName, cacheLimitSearchParameters.categoryName);
        }

        /**
         * Folds the three hashes with multiplier 31; for the all-empty default each "".hashCode()
         * is 0, so the result is (0*31+0)*31+0 = 0.
         */
        public int hashCode() {
            String categoryCode = this.categoryCode;
            int iHashCode = (categoryCode != null ? categoryCode.hashCode() : 0) * 31;
            String cateType = this.cateType;
            int iHashCode2 = (iHashCode + (cateType != null ? cateType.hashCode() : 0)) * 31;
            String categoryName = this.categoryName;
            return iHashCode2 + (categoryName != null ? categoryName.hashCode() : 0);
        }

        public String toString() {
            return "CacheLimitSearchParameters(categoryCode=" + this.categoryCode + ", cateType=" + this.cateType + ", categoryName=" + this.categoryName + ")";
        }

        /**
         * Writes plain strings in constructor order with no class name, so readers must use
         * CREATOR directly.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.categoryCode);
            parcel.writeString(this.cateType);
            parcel.writeString(this.categoryName);
        }

        public CacheLimitSearchParameters(String categoryCode, String cateType, String categoryName) {
            Intrinsics.checkNotNullParameter(categoryCode, "categoryCode");
            Intrinsics.checkNotNullParameter(cateType, "cateType");
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            this.categoryCode = categoryCode;
            this.cateType = cateType;
            this.categoryName = categoryName;
        }

        // Default-argument constructor: set bits of mask mark the arguments to replace by "".
        public CacheLimitSearchParameters(String categoryCode, String cateType, String categoryName, int mask, DefaultConstructorMarker marker) {
            // Example: mask 5 sets bits 1 and 4, blanking categoryCode and categoryName while
            // keeping cateType.
            this((mask & 1) != 0 ? "" : categoryCode, (mask & 2) != 0 ? "" : cateType, (mask & 4) != 0 ? "" : categoryName);
        }
    }

    /**
     * Returns 0, declaring no file descriptors among the written contents.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all ten fields in constructor order, returning at the first mismatch:
     * specialGoodsType, an enum, by identity, the booleans by value and the rest with areEqual.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchPageParameters)) {
            return false;
        }
        SearchPageParameters searchPageParameters = (SearchPageParameters) obj;
        if (!Intrinsics.areEqual(this.onboardingType, searchPageParameters.onboardingType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, searchPageParameters.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchParam, searchPageParameters.searchParam)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchHint, searchPageParameters.searchHint)) {
            return false;
        }
        if (this.specialGoodsType != searchPageParameters.specialGoodsType) {
            return false;
        }
        if (this.isBrandPage != searchPageParameters.isBrandPage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackParameters, searchPageParameters.trackParameters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheLimitSearchParams, searchPageParameters.cacheLimitSearchParams)) {
            return false;
        }
        if (this.isSearchByHotKeyword != searchPageParameters.isSearchByHotKeyword) {
            return false;
        }
        return Intrinsics.areEqual(this.hotKeyType, searchPageParameters.hotKeyType);
    }

    /**
     * Folds the same ten fields as equals with multiplier 31, booleans counting as 1 or 0.
     * Example: two instances differing only in isBrandPage differ in hash by 31^4 = 923521, since
     * four fields follow it.
     */
    public int hashCode() {
        SearchOnboardingType searchOnboardingType = this.onboardingType;
        int iHashCode = (searchOnboardingType != null ? searchOnboardingType.hashCode() : 0) * 31;
        SearchMode searchMode = this.mode;
        int iHashCode2 = (iHashCode + (searchMode != null ? searchMode.hashCode() : 0)) * 31;
        SearchParam searchParam = this.searchParam;
        int iHashCode3 = (iHashCode2 + (searchParam != null ? searchParam.hashCode() : 0)) * 31;
        SearchHint searchHint = this.searchHint;
        int iHashCode4 = (iHashCode3 + (searchHint != null ? searchHint.hashCode() : 0)) * 31;
        SpecialGoodsType specialGoodsType = this.specialGoodsType;
        int iHashCode5 = (iHashCode4 + (specialGoodsType != null ? specialGoodsType.hashCode() : 0)) * 31;
        int iHashCode6 = (iHashCode5 + (this.isBrandPage ? 1 : 0)) * 31;
        SearchTrackParameters searchTrackParameters = this.trackParameters;
        int iHashCode7 = (iHashCode6 + (searchTrackParameters != null ? searchTrackParameters.hashCode() : 0)) * 31;
        CacheLimitSearchParameters cacheLimitSearchParameters = this.cacheLimitSearchParams;
        int iHashCode8 = (iHashCode7 + (cacheLimitSearchParameters != null ? cacheLimitSearchParameters.hashCode() : 0)) * 31;
        int iHashCode9 = (iHashCode8 + (this.isSearchByHotKeyword ? 1 : 0)) * 31;
        String hotKeyType = this.hotKeyType;
        return iHashCode9 + (hotKeyType != null ? hotKeyType.hashCode() : 0);
    }

    /**
     * Labels onboardingType as "type", like the constructor's null check; the other fields appear
     * under their own names.
     */
    public String toString() {
        return "SearchPageParameters(type=" + this.onboardingType + ", mode=" + this.mode + ", searchParam=" + this.searchParam + ", searchHint=" + this.searchHint + ", specialGoodsType=" + this.specialGoodsType + ", isBrandPage=" + this.isBrandPage + ", trackParameters=" + this.trackParameters + ", cacheLimitSearchParams=" + this.cacheLimitSearchParams + ", isSearchByHotKeyword=" + this.isSearchByHotKeyword + ", hotKeyType=" + this.hotKeyType + ")";
    }

    /**
     * Order: onboardingType, mode and searchParam go through writeParcelable, which records each
     * concrete class so the reader can rebuild it. Then come searchHint, specialGoodsType as its
     * name, isBrandPage as 1 or 0, trackParameters, cacheLimitSearchParams, isSearchByHotKeyword
     * as 1 or 0, and hotKeyType. createFromParcel must read the same sequence.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.onboardingType, flags);
        parcel.writeParcelable(this.mode, flags);
        parcel.writeParcelable(this.searchParam, flags);
        this.searchHint.writeToParcel(parcel, flags);
        this.specialGoodsType.writeToParcel(parcel, flags);
        parcel.writeInt(this.isBrandPage ? 1 : 0);
        this.trackParameters.writeToParcel(parcel, flags);
        this.cacheLimitSearchParams.writeToParcel(parcel, flags);
        parcel.writeInt(this.isSearchByHotKeyword ? 1 : 0);
        parcel.writeString(this.hotKeyType);
    }

}
