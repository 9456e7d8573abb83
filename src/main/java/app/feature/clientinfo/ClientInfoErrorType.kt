package app.feature.clientinfo

/** The errors the OAuth flow hands back (OAuthViewModel's EXTRA_NAME_ERROR) or shows. */
object ClientInfoErrorType {
    const val INVALID_REQUEST = "invalid_request"
    const val USER_CANCELLED = "user_cancelled"
    const val API_DATA_EMPTY = "api_data_empty"
    const val API_NETWORK_ERROR = "api_network_error"
}
