/*
 * Callback contract with a single method reporting a selection's start, its end and an isFromUser
 * flag.
 */
package app.selection;

public interface SelectionListener {
    void onSelectionChanged(int selStart, int selEnd,boolean isFromUser);
}
