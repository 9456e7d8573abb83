/*
 * Immutable title and content pair with a highlight flag, implementing CountProvider and
 * CodeProvider and reporting a fixed count constant.
 */
package app.recycling.wrapper;

import app.recycling.CountProvider;
import app.recycling2.CodeProvider;
import app.recycling2.RecyclingColumn;

import kotlin.jvm.internal.Intrinsics;

public final class TitleContentWrapper implements CountProvider, CodeProvider {
    public final CharSequence content;
    public final boolean highlighted;
    public final String title;

    public TitleContentWrapper(String title, CharSequence content, boolean highlighted) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
        this.highlighted = highlighted;
    }

    @Override
    public int count() {
        return 2147483642;
    }

    public final CharSequence getContent() {
        return this.content;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    public final boolean isNotRecyclingTrader() {
        // True for every title except the RecyclingTrader column label; the comparison is exact
        // and case-sensitive.
        return !Intrinsics.areEqual(this.title, RecyclingColumn.RecyclingTrader.getLabel());
    }
}
