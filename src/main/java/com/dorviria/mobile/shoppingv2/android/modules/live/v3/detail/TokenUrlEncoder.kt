/*
 * Encrypts the value with CryptoUtil under a fixed key, then URL-encodes the result as UTF-8.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import app.intent.CryptoUtil

import java.net.URLEncoder

private class TokenUrlEncoder(
    private val value: String
) : Function0<String> {
    override fun invoke(): String = URLEncoder.encode(CryptoUtil.encrypt("YOUR_16_CHAR_KEY", value), Charsets.UTF_8.name())
}
