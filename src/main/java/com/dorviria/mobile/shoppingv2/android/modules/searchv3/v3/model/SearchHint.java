/*
 * Holds a search box hint made of a suggested keyword and a fallback default text, with value
 * equality and Parcel support. getDisplayText chooses which of the two to show. The Creator
 * rebuilds an equal instance by reading the two strings back in the order writeToParcel wrote
 * them.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHint implements Parcelable {
    public static final Creator<SearchHint> CREATOR = new SearchHintCreator();
    public final String suggestionKeyword;
    public final String defaultHint;

    public SearchHint(String suggestionKeyword, String defaultHint) {
        this.suggestionKeyword = suggestionKeyword;
        this.defaultHint = defaultHint;
    }

    public final SearchHint copy(String suggestionKeyword, String defaultHint) {
        return new SearchHint(suggestionKeyword, defaultHint);
    }

    public final boolean hasSuggestionKeyword() {
        // A suggestion counts as present only when it has at least one character.
        return suggestionKeyword.length() > 0;
    }

    public final String getDisplayText() {
        // Prefers the suggestion, then the default: ("shoes", "Search") gives "shoes", and ("",
        // "Search") gives "Search".
        return hasSuggestionKeyword() ? suggestionKeyword : defaultHint.length() > 0 ? defaultHint : "";
    }

    public final String getSuggestionKeyword() {
        return suggestionKeyword;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchHint)) {
            return false;
        }
        SearchHint searchHint = (SearchHint) obj;
        if (!Intrinsics.areEqual(suggestionKeyword, searchHint.suggestionKeyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultHint, searchHint.defaultHint)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the same two fields that equals compares, in the same order, so equal hints
        // hash alike.
        return (suggestionKeyword.hashCode() * 31) + defaultHint.hashCode();
    }

    public String toString() {
        return "SearchHint(suggestionKeyword=" + suggestionKeyword + ", defaultHint=" + defaultHint + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(suggestionKeyword);
        parcel.writeString(defaultHint);
    }

    public static final class SearchHintCreator implements Creator<SearchHint> {
        public final SearchHint createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first string read becomes
            // suggestionKeyword, matching the write order in writeToParcel.
            return new SearchHint(parcel.readString(), parcel.readString());
        }

        public final SearchHint[] newArray(int size) {
            return new SearchHint[size];
        }
    }
}
