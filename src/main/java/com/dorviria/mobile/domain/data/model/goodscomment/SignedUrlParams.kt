/*
 * Request parameters carrying one nullable key string, defaulting to empty.
 */
package com.dorviria.mobile.domain.data.model.goodscomment

data class SignedUrlParams (
        val s3key: String? = ""
)
