/*
 * Row model for the chooser: id, display name and a mutable checked flag.
 */
package app.track

data class AddableTrackListData(
    val trackListId: String,
    val trackListName: String,
    var checked: Boolean
)
