package alarm

/**
 * The decoded install referrer link with the two timestamps the referrer client reports, in
 * seconds.
 */
data class InstallReferrerInfo(
    val referrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)
