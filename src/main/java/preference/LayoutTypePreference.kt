package preference

import app.core.IntPreferenceStore

/**
 * The stored goods-list layout type (1 single row, 2 double row).
 */
object LayoutTypePreference {

    @JvmStatic
    fun getLayoutType(): Int = IntPreferenceStore.instance.getValue2()
}
