/*
 * Holds an expandable search row that carries a code and an optional secondary code, with priority
 * fixed at Integer.MAX_VALUE - 3. Only content and code are null-checked, so rootTitle and
 * secondaryCode may be null. The expanded flag is the only state that changes after construction.
 */
package app.search2;

import kotlin.jvm.internal.Intrinsics;

public final class CodedContentRow implements SearchRow {
    public final String rootTitle;
    public final String content;
    public boolean expanded;
    public final String secondaryCode;
    public final String code;
    /**
     * MAX_VALUE - 3 is the lowest of the fixed row priorities (HeaderRow is MAX_VALUE - 1,
     * CategoryRow is MAX_VALUE).
     */
    public final int priority;

    public CodedContentRow(String rootTitle, String content, boolean expanded, String secondaryCode, String code) {
        // rootTitle is not checked, so getRootTitle can return null here, unlike in CategoryRow
        // and ContentRow.
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(code, "code");
        this.rootTitle = rootTitle;
        this.content = content;
        this.expanded = expanded;
        this.secondaryCode = secondaryCode;
        this.code = code;
        this.priority = Integer.MAX_VALUE - 3;
    }

    @Override
    public Integer getPriority() {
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

    public final String getCode() {
        return this.code;
    }

    public final String getSecondaryCode() {
        return this.secondaryCode;
    }
}
