/*
 * Immutable model for a suggestion limited to a category: a search result, the typed keyword and
 * the limiting category code. All three fields are required non-null and all three take part in
 * equality and hashing, so the same result under a different category code is a different
 * suggestion.
 */
package app.search.suggestion;

import com.dorviria.mobile.domain.data.model.search.ResultList;

import kotlin.jvm.internal.Intrinsics;

public final class LimitSuggestion implements SearchSuggestion {
    public final ResultList result;
    public final String keyword;
    public final String limitCategoryCode;

    public LimitSuggestion(ResultList result, String keyword, String limitCategoryCode) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(limitCategoryCode, "limitCategoryCode");
        this.result = result;
        this.keyword = keyword;
        this.limitCategoryCode = limitCategoryCode;
    }

    @Override
    public ResultList getResult() {
        return this.result;
    }

    @Override
    public String getKeyword() {
        return this.keyword;
    }

    /**
     * Extra getter beyond the SearchSuggestion interface, for handlers that receive this model and
     * need the category code.
     */
    public String getLimitCategoryCode() {
        return this.limitCategoryCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LimitSuggestion)) {
            return false;
        }
        LimitSuggestion suggestion = (LimitSuggestion) other;
        if (!Intrinsics.areEqual(this.result, suggestion.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyword, suggestion.keyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.limitCategoryCode, suggestion.limitCategoryCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is (31 * result + keyword) * 31 + code in wrapping int arithmetic; hashes 1, 2
        // and 3 give 1026.
        int res = this.result.hashCode();
        res = res * 31 + this.keyword.hashCode();
        res = res * 31 + this.limitCategoryCode.hashCode();
        return res;
    }

    @Override
    public String toString() {
        return "LimitSuggestion(result=" + this.result + ", keyword=" + this.keyword + ", limitCategoryCode=" + this.limitCategoryCode + ")";
    }
}
