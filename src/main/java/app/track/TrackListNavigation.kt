package app.track

import androidx.navigation.NavController
import app.track2.TrackRoute
import java.net.URLEncoder

/**
 * Opens one list's goods (the track graph's TRACK_GOODS destination, "{listTitle}/{listId}/
 * {isDefaultList}"), written from AddToListHandler's call; the title is URL-encoded as
 * navigateToAddOrModifyTrackList encodes it.
 */
fun navigateToTrackList(navController: NavController, listId: String, listName: String, isDefaultList: Boolean) {
    navController.navigate(TrackRoute.TRACK_GOODS.buildPath(URLEncoder.encode(listName, "UTF-8"), listId, isDefaultList.toString()))
}
