package repository

/**
 * The live stream a share link came from and the sharer's number that goes with it.
 */
data class AnchorInfo(
    val sharerId: String,
    val sharerNo: String
)
