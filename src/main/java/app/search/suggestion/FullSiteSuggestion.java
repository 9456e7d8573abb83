/*
 * Immutable model for a full-site suggestion that carries a search result, the typed keyword and a
 * category code. Equality and hashing cover all three fields, so two suggestions that differ only
 * in category code are unequal.
 */
package app.search.suggestion;

import com.dorviria.mobile.domain.data.model.search.ResultList;

import kotlin.jvm.internal.Intrinsics;

public final class FullSiteSuggestion implements SearchSuggestion {
    public final ResultList result;
    public final String keyword;
    /**
     * Required non-null like the other fields; it is exposed only as a public field, with no
     * getter in this class.
     */
    public final String limitCategoryCode;

    public FullSiteSuggestion(ResultList result, String keyword, String limitCategoryCode) {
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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullSiteSuggestion)) {
            return false;
        }
        FullSiteSuggestion suggestion = (FullSiteSuggestion) other;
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
        // Folds the three hashes as (31 * result + keyword) * 31 + code in wrapping int
        // arithmetic; hashes 1, 2 and 3 give 33 * 31 + 3 = 1026.
        int res = this.result.hashCode();
        res = res * 31 + this.keyword.hashCode();
        res = res * 31 + this.limitCategoryCode.hashCode();
        return res;
    }

    @Override
    public String toString() {
        return "FullSiteSuggestion(result=" + this.result + ", keyword=" + this.keyword + ", limitCategoryCode=" + this.limitCategoryCode + ")";
    }
}
