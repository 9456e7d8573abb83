/*
 * Shared contract for dialog rows: a view type and a selected flag.
 */
package app.search.filter;

public interface SearchDialogItem {
    int getType();

    boolean isSelected();
}
