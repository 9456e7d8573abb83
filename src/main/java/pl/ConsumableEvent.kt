package pl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * A one-time event in a screen state: it carries its content until the screen consumes it, after
 * which the state holds an empty event again. Each event is its own instance, so the same content
 * sent twice is handled twice.
 */
open class ConsumableEvent<T>(val content: T?) {
    val isPending: Boolean get() = content != null
}

fun <T> emptyConsumableEvent(): ConsumableEvent<T> = ConsumableEvent(null)

/** Runs [action] with a pending event's content, then [onConsumed] so the state can clear it. */
@Composable
fun <T> ConsumeEvent(event: ConsumableEvent<T>, onConsumed: () -> Unit = {}, action: (T) -> Unit) {
    LaunchedEffect(event) {
        val content = event.content ?: return@LaunchedEffect
        action(content)
        onConsumed()
    }
}
