/*
 * Callbacks a recycling screen implements to show items or an empty state, report errors and
 * messages, handle item clicks and dismiss.
 */
package app.recycling;

import java.util.List;

public interface RecyclingCallbacks
{
    void showItems(final List items);
    
    void showEmpty();
    
    void onItemClick(final PickupSelectionType type, final List items, final int position);
    
    void onError(final String title, final String message, final int code);
    
    void showMessage(final String message);
    
    void dismiss();
}
