/*
 * Section header row that has only a title. Content is always empty and priority is fixed at
 * Integer.MAX_VALUE - 1.
 */
package app.search2;

public final class HeaderRow implements SearchRow {

    /**
     * Starts false, since the constructor does not set it. Only setExpanded changes it.
     */
    public boolean expanded;

    public final String rootTitle;
    public final String content;
    public final int priority;

    public HeaderRow(String rootTitle) {
        // Not null-checked, so it may be null.
        this.rootTitle = rootTitle;
        this.content = "";
        // Equals Integer.MAX_VALUE - 1, one below CategoryRow.
        this.priority = 2147483646;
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
}
