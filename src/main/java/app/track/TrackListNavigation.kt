package app.track

import androidx.navigation.NavController
import app.track2.TrackRoute
import android.net.Uri

/**
 * Opens one list's goods (the track graph's TRACK_GOODS destination, "{listTitle}/{listId}/
 * {isDefaultList}"), written from AddToListHandler's call; the title is encoded as a path segment (a space as
 * %20, which the route's arguments decode back).
 */
fun navigateToTrackList(navController: NavController, listId: String, listName: String, isDefaultList: Boolean) {
    navController.navigate(TrackRoute.TRACK_GOODS.buildPath(Uri.encode(listName), listId, isDefaultList.toString()))
}
