package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Holds the three string resource ids for a search-result description: the title, the fuzzy-match
 * text and the full-site text. Each subclass fixes all three and carries no other state.
 */
public abstract class DescriptionResourceProvider implements Parcelable {

    public final int titleRes;

    public final int fuzzyRes;

    public final int fullSiteRes;

    /**
     * Delegates to the three-argument constructor and ignores the marker; subclasses pass null for
     * it.
     */
    public DescriptionResourceProvider(int titleRes, int fuzzyRes, int fullSiteRes, DefaultConstructorMarker marker) {
        this(titleRes, fuzzyRes, fullSiteRes);
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getFuzzyRes() {
        return fuzzyRes;
    }

    public final int getFullSiteRes() {
        return fullSiteRes;
    }

    public DescriptionResourceProvider(
            int titleRes,
            int fuzzyRes,
            int fullSiteRes
    ) {
        this.titleRes = titleRes;
        this.fuzzyRes = fuzzyRes;
        this.fullSiteRes = fullSiteRes;
    }

    public static final class NormalLimitResourceProvider extends DescriptionResourceProvider {

        /**
         * Unparcelling always returns this INSTANCE, never a new object, so identity checks
         * against INSTANCE still hold after a round trip through a Parcel.
         */
        public static final NormalLimitResourceProvider INSTANCE = new NormalLimitResourceProvider();

        public static final Parcelable.Creator<NormalLimitResourceProvider> CREATOR = new NormalLimitCreator();

        public NormalLimitResourceProvider() {
            super(
                    R.string.search_has_result_in_limit,
                    R.string.search_has_fuzzy_result_in_limit_1,
                    R.string.search_has_full_site_result_in_limit,
                    null
            );
        }

        /**
         * Describe the kinds of special objects contained in this Parcelable instance's marshaled
         * representation. For example, if the object will include a file descriptor in the
         * output of {@link #writeToParcel(Parcel, int)}, the return value of this method must
         * include the {@link #CONTENTS_FILE_DESCRIPTOR} bit.
         *
         * @return a bitmask indicating the set of special object types marshaled by this Parcelable
         * object instance.
         * @see #CONTENTS_FILE_DESCRIPTOR
         */
        @Override
        public int describeContents() {
            // Nothing special such as a file descriptor is written, so the bitmask is zero.
            return 0;
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param out   The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         * May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes only a placeholder int, because the object has no state; NormalLimitCreator
            // reads it back and discards it.
            out.writeInt(1);
        }

        public static final class NormalLimitCreator implements Parcelable.Creator<NormalLimitResourceProvider> {

            @Override
            public final NormalLimitResourceProvider createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the placeholder so that anything written after this object is read from
                // the right position. Remove this only together with the write in writeToParcel.
                parcel.readInt();
                return NormalLimitResourceProvider.INSTANCE;
            }

            @Override
            public final NormalLimitResourceProvider[] newArray(int size) {
                return new NormalLimitResourceProvider[size];
            }

        }

    }

    /**
     * Same shape as NormalLimitResourceProvider, but with the brand-limit strings.
     */
    public static final class BrandLimitResourceProvider extends DescriptionResourceProvider {

        public static final BrandLimitResourceProvider INSTANCE = new BrandLimitResourceProvider();

        public static final Parcelable.Creator<BrandLimitResourceProvider> CREATOR = new BrandLimitCreator();

        public BrandLimitResourceProvider() {
            super(
                    R.string.search_has_result_in_brand_limit,
                    R.string.search_has_fuzzy_result_in_brand_limit_1,
                    R.string.search_has_full_site_result_in_brand_limit,
                    null
            );
        }

        /**
         * Describe the kinds of special objects contained in this Parcelable instance's marshaled
         * representation. For example, if the object will include a file descriptor in the
         * output of {@link #writeToParcel(Parcel, int)}, the return value of this method must
         * include the {@link #CONTENTS_FILE_DESCRIPTOR} bit.
         *
         * @return a bitmask indicating the set of special object types marshaled by this Parcelable
         * object instance.
         * @see #CONTENTS_FILE_DESCRIPTOR
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Flatten this object in to a Parcel.
         *
         * @param out   The Parcel in which the object should be written.
         * @param flags Additional flags about how the object should be written.
         * May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Placeholder int, read and discarded by BrandLimitCreator.
            out.writeInt(1);
        }

        public static final class BrandLimitCreator implements Parcelable.Creator<BrandLimitResourceProvider> {

            @Override
            public final BrandLimitResourceProvider createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Keeps the parcel position in step with writeToParcel; the result is always
                // INSTANCE.
                parcel.readInt();
                return BrandLimitResourceProvider.INSTANCE;
            }

            @Override
            public final BrandLimitResourceProvider[] newArray(int size) {
                return new BrandLimitResourceProvider[size];
            }

        }

    }

}
