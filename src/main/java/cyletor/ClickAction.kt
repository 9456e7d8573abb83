/*
 * Forwards each call to the back-click callback held in the handlers.
 */
package cyletor

class ClickAction(
    private val handlers: RateEventHandlers
) : Function0<Unit> {
    override fun invoke() {
        handlers.onBackClick()
    }
}
