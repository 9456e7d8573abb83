/*
 * Resolves the current user's id and fetches a live signature for it. Any non-success result
 * becomes an empty string.
 */
package repository

import alarm.ApiResult
import app.limitbuy3.GoodsScreenActions
import app.model2.User
import logging.Logger

class LiveSignatureProvider(
    private val userRepository: GoodsScreenActions,
    private val liveRepository: LiveShareApi
) {
    suspend fun fetchSignature(): String {
        val userId: String = getUserId()

        return when (val result: ApiResult<String> = liveRepository.fetchUserSig(userId)) {
            is ApiResult.Success -> result.value
            else -> {
                // Only Failure results are logged; other non-success results fall through
                // silently.
                if (result is ApiResult.Failure) {
                    Logger.instance.log(Exception(result.message))
                }
                ""
            }
        }
    }

    // Logged-in users are identified by customer number, others by device id.
    fun getUserId(): String {
        // With no user config the id is empty, and that empty id is still used for the request.
        val user: User = userRepository.config ?: return ""
        return if (user.isLogin == true) user.userCustNo.orEmpty() else user.deviceId.orEmpty()
    }
}
