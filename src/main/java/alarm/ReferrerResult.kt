package alarm

/**
 * What [ReferrerSource.fetchReferrer] gives: the install referrer, or why there is none.
 */
sealed class ReferrerResult {
    data class Success(val data: InstallReferrerInfo) : ReferrerResult()

    data class Error(val message: String) : ReferrerResult()
}
