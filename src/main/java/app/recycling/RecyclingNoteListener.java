/*
 * Receives a RecyclingNoteFragment through its single showNote method.
 */
package app.recycling;

import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.RecyclingNoteFragment;

public interface RecyclingNoteListener
{
    void showNote(final RecyclingNoteFragment fragment);
}
