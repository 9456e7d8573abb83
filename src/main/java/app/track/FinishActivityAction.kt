/*
 * Finishes the activity resolved from the context, and does nothing when none is found.
 */
package app.track

import alarm.ContextUtils
import android.content.Context

data class FinishActivityAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        ContextUtils.findActivity(context)?.finish()
    }
}
