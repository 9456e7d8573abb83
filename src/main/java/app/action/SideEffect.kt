package app.action

/**
 * A screen's load state and the dialog it may ask for. The payload-free states are singletons: use
 * them as values (`SideEffect.IdleEffect`); from Java, their `INSTANCE`.
 */
sealed class SideEffect {
    object IdleEffect : SideEffect()

    object LoadingEffect : SideEffect()

    object DismissedEffect : SideEffect()

    object ConfirmedEffect : SideEffect()

    object CancelledEffect : SideEffect()

    data class ShowErrorDialog(val title: String = "", val msg: String = "") : SideEffect()
}
