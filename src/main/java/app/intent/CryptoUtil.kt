package app.intent

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts what the app sends in the clear to no server (the point transfer's password): AES with a 256-bit key made
 * from the caller's key text (its SHA-256), PKCS#5 padding, the result in Base64 without line breaks. [sign] signs a
 * text with a key (the live draw's request: the encrypted event secret signs the promotion and the member): HMAC-SHA256,
 * in Base64 without line breaks.
 */
object CryptoUtil {

    @JvmStatic
    fun encrypt(key: String, text: String): String {
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secret)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    @JvmStatic
    fun sign(key: String, text: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        return Base64.encodeToString(mac.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
