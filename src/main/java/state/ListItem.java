package state;

/**
 * A row of the receipt lists (receipt.*Item): its view type tells the list's adapter which holder
 * shows it.
 */
public interface ListItem {
    int getViewType();
}
