package app.search2;

/**
 * Contract for expandable search rows with an Integer priority.
 */
public interface SearchRow {
    Integer getPriority();
    boolean isExpanded();
    String getContent();
    String getRootTitle();
    void setExpanded(boolean expanded);
}
