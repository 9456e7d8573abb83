package app.search2;

/**
 * Contract for ordered, selectable entries identified by a title.
 */
public interface TitledItem {
    int getOrder();
    boolean isSelected();
    String getTitle();
}
