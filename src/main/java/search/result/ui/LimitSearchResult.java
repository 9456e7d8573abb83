/*
 * An immutable value that pairs a category name with a search result type, and the constructor
 * requires both to be non-null. Equality and the hash code use both fields, so two instances with
 * an equal name and type are interchangeable as map keys.
 */
package search.result.ui;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.search.normal.SearchResultType;

public final class LimitSearchResult {
    public final String categoryName;
    public final SearchResultType searchResultType;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LimitSearchResult)) {
            return false;
        }
        LimitSearchResult limitSearchResult = (LimitSearchResult) obj;
        return Intrinsics.areEqual(this.categoryName, limitSearchResult.categoryName) && Intrinsics.areEqual(this.searchResultType, limitSearchResult.searchResultType);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier, the name's hash times 31 plus the type's hash. It can call
        // hashCode on both fields without checks because the constructor rejects null.
        return (this.categoryName.hashCode() * 31) + this.searchResultType.hashCode();
    }

    @Override
    public String toString() {
        return "LimitSearchResult(categoryName=" + this.categoryName + ", searchResultType=" + this.searchResultType + ")";
    }

    public LimitSearchResult(String categoryName, SearchResultType searchResultType) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(searchResultType, "searchResultType");
        this.categoryName = categoryName;
        this.searchResultType = searchResultType;
    }

    public final SearchResultType getSearchResultType() {
        return this.searchResultType;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    /**
     * Returns the same field as getSearchResultType.
     */
    public final SearchResultType getResultType() {
        return this.searchResultType;
    }
}
