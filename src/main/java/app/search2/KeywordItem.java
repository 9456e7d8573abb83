/*
 * Search entry holding one non-null keyword, shown with the fuzzy-match layout that is chosen
 * once, when the entry is built.
 */
package app.search2;

import kotlin.jvm.internal.Intrinsics;

public final class KeywordItem implements SearchItem {

    public final String keyword;

    public final int layoutId;

    public KeywordItem(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.keyword = keyword;
        this.layoutId = SearchItem.layouts.getFuzzyLayout();
    }

    @Override
    public int getViewType() {
        return this.layoutId;
    }

    public final String getKeyword() {
        return this.keyword;
    }
}
