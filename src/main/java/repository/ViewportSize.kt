package repository

/**
 * Width and height, in pixels, of the live view that the picture-in-picture window takes its
 * aspect ratio from.
 */
data class ViewportSize(
    val width: Int,
    val height: Int
)
