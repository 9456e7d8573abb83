/*
 * Holds an expandable search row with a required code and a priority that callers may set. It
 * defaults to Integer.MAX_VALUE - 2. Three constructors all end in the five-argument one. The
 * mask-based constructor picks the default priority when its flag bit is set.
 */
package app.search2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentRow implements SearchRow {
    public final String rootTitle;
    public final String content;
    public boolean expanded;
    public final String code;
    /**
     * Public and not final, so unlike the other row classes this priority can change after
     * construction.
     */
    public int priority;

    public ContentRow(String rootTitle, String content, boolean expanded, String code, int priority) {
        // rootTitle, content and code must be non-null, or construction fails before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(rootTitle, "rootTitle");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(code, "code");
        this.rootTitle = rootTitle;
        this.content = content;
        this.expanded = expanded;
        this.code = code;
        this.priority = priority;
    }

    /** Priority defaults to Integer.MAX_VALUE - 2, one below HeaderRow. */
    public ContentRow(String rootTitle, String content, boolean expanded, String code) {
        this(rootTitle, content, expanded, code, Integer.MAX_VALUE - 2);
    }

    /**
     * Bit 16 of defaultsMask marks priority, the fifth parameter, as omitted. For example, mask 16
     * gives MAX_VALUE - 2 whatever priority was passed, while mask 0 keeps the passed value. The
     * marker argument is not read.
     */
    public ContentRow(String rootTitle, String content, boolean expanded, String code, int priority, int defaultsMask, DefaultConstructorMarker marker) {
        this(rootTitle, content, expanded, code, (defaultsMask & 16) != 0 ? Integer.MAX_VALUE - 2 : priority);
    }

    @Override
    public Integer getPriority() {
        // Reads the current field, so a changed priority shows up on the next call.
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
}
