/*
 * Defines two parcelable singleton markers, Result and Main, neither of which has fields of its
 * own. Each one writes a single placeholder int, and its Creator reads that int back and returns
 * the shared INSTANCE. Because of that, unparcelled values are the same objects as Result.INSTANCE
 * and Main.INSTANCE and can be compared by reference.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SearchOnboardingType implements Parcelable {
    public SearchOnboardingType() {
    }

    public static final class Result extends SearchOnboardingType {
        public static final Result INSTANCE = new Result();
        public static final Parcelable.Creator<Result> CREATOR = new SearchOnboardingTypeResultCreator();

        public Result() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The Creator discards this value, so it carries no information; what matters is that
            // exactly one int is written and exactly one is read.
            parcel.writeInt(1);
        }

        public static final class SearchOnboardingTypeResultCreator implements Parcelable.Creator<Result> {
            @Override
            public final Result createFromParcel(Parcel parcel) {
                // Consumes the placeholder before returning the singleton, keeping the parcel read
                // position aligned.
                parcel.readInt();
                return Result.INSTANCE;
            }

            @Override
            public final Result[] newArray(int i) {
                return new Result[i];
            }
        }
    }

    public static final class Main extends SearchOnboardingType {
        public static final Main INSTANCE = new Main();
        public static final Parcelable.Creator<Main> CREATOR = new SearchOnboardingTypeMainCreator();

        public Main() {
            super();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Same placeholder write as Result; its Creator reads it back and discards it.
            parcel.writeInt(1);
        }

        public static final class SearchOnboardingTypeMainCreator implements Parcelable.Creator<Main> {
            @Override
            public final Main createFromParcel(Parcel parcel) {
                parcel.readInt();
                // Returns the shared instance, so no new Main is created by unparcelling.
                return Main.INSTANCE;
            }

            @Override
            public final Main[] newArray(int i) {
                return new Main[i];
            }
        }
    }
}
