package app.track

/**
 * Whether the add/modify track list screen makes a new list or edits one. Its name is the "mode"
 * argument of the ADD_OR_MODIFY route (ListNavigationKt, ListArgs).
 */
enum class TrackListEditMode {
    ADD,
    MODIFY,
}
