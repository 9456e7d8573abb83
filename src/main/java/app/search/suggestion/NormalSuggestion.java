/*
 * Immutable model for a plain suggestion row that pairs a search result with the typed keyword;
 * both are required non-null and both take part in equality and hashing.
 */
package app.search.suggestion;

import com.dorviria.mobile.domain.data.model.search.ResultList;

import kotlin.jvm.internal.Intrinsics;

public final class NormalSuggestion implements SearchSuggestion {
    public final ResultList result;
    public final String keyword;

    public NormalSuggestion(ResultList result, String keyword) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.result = result;
        this.keyword = keyword;
    }

    /**
     * Read by NormalSuggestionHolder, which passes the keyword along with the result when binding
     * the row.
     */
    public final String getKeyword() {
        return this.keyword;
    }

    public final ResultList getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalSuggestion)) {
            return false;
        }
        NormalSuggestion suggestion = (NormalSuggestion) other;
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
        // The hash is 31 * result + keyword in wrapping int arithmetic; hashes 1 and 2 give 33,
        // and equal instances always hash alike.
        int res = this.result.hashCode();
        res = res * 31 + this.keyword.hashCode();
        return res;
    }

    @Override
    public String toString() {
        return "NormalSuggestion(result=" + this.result + ", keyword=" + this.keyword + ")";
    }
}
