/*
 * Wraps one KeywordResult as a recent-search list model whose equality and hash come entirely from
 * that keyword, so items for equal keywords match each other in lists and hashed collections.
 */
package search.ui;

import com.dorviria.mobile.domain.data.model.search.KeywordResult;

import kotlin.jvm.internal.Intrinsics;

public final class RecentSearchItem {
    public final KeywordResult keyword;

    public RecentSearchItem(KeywordResult keywordResult) {
        // Rejecting null here lets hashCode call keyword.hashCode() without a null check.
        Intrinsics.checkNotNullParameter((Object) keywordResult, "keyword");
        this.keyword = keywordResult;
    }

    public final KeywordResult getKeyword() {
        return this.keyword;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentSearchItem)) {
            return false;
        }
        // Null-safe comparison that delegates to KeywordResult.equals.
        if (!Intrinsics.areEqual((Object) this.keyword, (Object) ((RecentSearchItem) obj).keyword)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.keyword.hashCode();
    }

    @Override
    public String toString() {
        return "RecentSearchContent(keyword=" + this.keyword + ')';
    }
}
