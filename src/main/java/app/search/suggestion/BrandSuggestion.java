/*
 * Immutable value that pairs a search result with the typed keyword, used as the model for a brand
 * suggestion row. Equality and hashing cover both fields, so two instances built from equal
 * results and equal keywords compare equal.
 */
package app.search.suggestion;

import com.dorviria.mobile.domain.data.model.search.ResultList;

import kotlin.jvm.internal.Intrinsics;

public final class BrandSuggestion implements SearchSuggestion {
    public final ResultList result;
    public final String keyword;

    public BrandSuggestion(ResultList result, String keyword) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.result = result;
        this.keyword = keyword;
    }

    public final ResultList component1() {
        return this.result;
    }

    public final String component2() {
        return this.keyword;
    }

    /**
     * Returns the same value as getResult and component1; the brand adapter and holder read the
     * result through this name.
     */
    public final ResultList getSearchResult() {
        return this.result;
    }

    @Override
    public ResultList getResult() {
        return this.result;
    }

    @Override
    public String getKeyword() {
        return this.keyword;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrandSuggestion)) {
            return false;
        }
        BrandSuggestion suggestion = (BrandSuggestion) other;
        if (!Intrinsics.areEqual(this.result, suggestion.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyword, suggestion.keyword)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as 31 * result + keyword in int arithmetic that wraps on
        // overflow; for example, hashes 1 and 2 give 33.
        int res = this.result.hashCode();
        res = res * 31 + this.keyword.hashCode();
        return res;
    }

    @Override
    public String toString() {
        return "BrandSuggestion(result=" + this.result + ", keyword=" + this.keyword + ")";
    }
}
