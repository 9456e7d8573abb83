/*
 * Response holding status strings and a nested payload of a URL plus four field strings; each
 * level defaults to an empty instance, so a default result has no nulls.
 */
package com.dorviria.mobile.domain.data.model.goodscomment

data class SingnedUrlResult (
        val resultCode: String? = "",
        val resultMessage: String? = "",
        val resultexception: String? = "",
        val returnStatus: String? = "",
        val rtnData: RtnData? = RtnData()
) {
        data class RtnData(
                val url: String? = "",
                val fields: Fields? = Fields()
        ) {
                data class Fields(
                        val key: String? = "",
                        val AWSAccessKeyId: String? = "",
                        val policy: String? = "",
                        val signature: String? = ""
                )
        }
}
