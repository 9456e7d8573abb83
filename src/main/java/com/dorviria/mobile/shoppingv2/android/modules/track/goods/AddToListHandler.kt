/*
 * Turns a list id, list name and flag into navigation to the track list, finding the NavController
 * from the ComposeView each time it is invoked.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import app.track.navigateToTrackList
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation

internal class AddToListHandler(
    private val composeView: ComposeView
) : (String, String, Boolean) -> Unit {
    override fun invoke(listId: String, listName: String, isFromList: Boolean) = showAddToList(listId, listName, isFromList)

    private fun showAddToList(listId: String, listName: String, isFromList: Boolean) {
        // Navigation.findNavController throws IllegalStateException when no NavController is set
        // on the view or its parents.
        navigateToTrackList(Navigation.findNavController(composeView), listId, listName, isFromList)
    }
}
