package events

import androidx.compose.runtime.Composable
import pl.ConsumableEvent
import pl.ConsumeEvent

/** Runs [action] once for a pending content-less event, then [onConsumed]. */
@Composable
fun EventEffect(event: ConsumableEvent<Unit>, onConsumed: () -> Unit, action: () -> Unit) {
    ConsumeEvent(event, onConsumed) { action() }
}
