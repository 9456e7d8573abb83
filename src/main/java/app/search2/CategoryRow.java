/*
 * Holds one expandable category row for the search screen, together with its code, name, count and
 * two optional detail strings. Only the expanded flag changes through the SearchRow interface. The
 * detail strings can also be replaced directly, because they are public and not final. Its
 * priority is fixed at the top of the range used by the row classes.
 */
package app.search2;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryRow implements SearchRow {
    public final String rootTitle;

    public final String content;

    public boolean expanded;

    public final String categoryCode;

    public final String categoryName;

    public final String categoryCount;
    /**
     * These two accept null, since the constructor does not check them. Unlike the other strings,
     * they are not final.
     */
    public String detailOne;
    public String detailTwo;

    /**
     * Always Integer.MAX_VALUE. That is above HeaderRow (MAX_VALUE - 1), ContentRow's default
     * (MAX_VALUE - 2) and CodedContentRow (MAX_VALUE - 3).
     */
    public final int priority;

    public CategoryRow(String rootTitle, String content, boolean expanded, String categoryCode, String categoryName, String categoryCount, String detailOne, String detailTwo) {
        // Five strings are required. A null rootTitle, content, categoryCode, categoryName or
        // categoryCount throws here, before any field is set.
        Intrinsics.checkNotNullParameter(rootTitle, "rootTitle");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(categoryCode, "categoryCode");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(categoryCount, "categoryCount");
        this.rootTitle = rootTitle;
        this.content = content;
        this.expanded = expanded;
        this.categoryCode = categoryCode;
        this.categoryName = categoryName;
        this.categoryCount = categoryCount;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.priority = Integer.MAX_VALUE;
    }

    @Override
    public Integer getPriority() {
        // Boxes the fixed value on every call to satisfy SearchRow's Integer return type.
        return Integer.valueOf(this.priority);
    }

    @Override
    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public String getRootTitle() {
        return this.rootTitle;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final String getCategoryCode() {
        return this.categoryCode;
    }

    public final String getCategoryCount() {
        return this.categoryCount;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getDetailOne() {
        return this.detailOne;
    }

    public final String getDetailTwo() {
        return this.detailTwo;
    }
}
