package util

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Display helpers for the envelope forms.
 */
object UiUtils {

    /**
     * A mobile number grouped as the phone field shows it: "0912345678" gives "0912 345 678".
     * Null gives ""; other lengths are grouped as far as their digits go.
     */
    @JvmStatic
    fun formatPhone(phone: String?): String {
        val digits = phone.orEmpty().replace(" ", "")
        if (digits.length <= 4) return digits
        if (digits.length <= 7) return digits.substring(0, 4) + " " + digits.substring(4)
        return digits.substring(0, 4) + " " + digits.substring(4, 7) + " " + digits.substring(7)
    }

    /** The colour that [colorRes] names; 0 without a context. */
    @JvmStatic
    fun getColor(context: Context?, colorRes: Int): Int =
        if (context == null) 0 else ContextCompat.getColor(context, colorRes)
}
