package app.core

/**
 * The goods-list layout the user picked for search results: 1 single row, 2 double row
 * (ListLayoutMode span counts).
 */
object SearchLayoutMode {

    @JvmStatic
    fun current(): Int = IntPreferenceStore.instance.getValue2()
}
