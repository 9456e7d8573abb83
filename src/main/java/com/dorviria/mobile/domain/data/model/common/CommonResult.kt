package com.dorviria.mobile.domain.data.model.common

/**
 * Base of the API results that carry the four common fields. The fields are abstract, so each
 * subclass holds them itself and Gson sees each JSON name once.
 */
abstract class CommonResult {
    abstract var success: Boolean?
    abstract var resultCode: String?
    abstract var resultMessage: String?
    abstract var resultException: String?

    /** The call succeeded and the server answered result code 200. */
    val isApiSuccessWithCode200: Boolean
        get() = success == true && resultCode == "200"
}
