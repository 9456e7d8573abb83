package com.dorviria.mobile.shoppingv2.android.makeup

/** Content type lookup for the list items; reads the item and reports no content type. */
private class ListItemAccessor(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Still throws for an index outside the list.
        items[index]
        return null
    }
}
