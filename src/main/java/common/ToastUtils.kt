package common

import android.content.Context
import android.widget.Toast
import app.intent.ToastHelper

/**
 * Shows a toast with the given text; the duration defaults to short.
 */
object ToastUtils {

    @JvmStatic
    fun showToast(context: Context, text: String?, duration: Int?) {
        ToastHelper.instance.showToast(context, text.orEmpty(), duration ?: Toast.LENGTH_SHORT)
    }
}
