package app.core

/**
 * The stored goods-list layout (1 single row, 2 double row) that decides how search list cards
 * are drawn.
 */
object SearchListRenderStyleFlagHelper {

    @JvmStatic
    val preferenceValue: Int
        get() = IntPreferenceStore.instance.getValue2()
}
