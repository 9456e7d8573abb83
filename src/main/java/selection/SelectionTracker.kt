package selection

/**
 * Keeps one chosen row of a single-choice group: choosing a row unmarks the one chosen before.
 * A choice the user made ([select] with notify) is handed to [onSelected].
 */
class SelectionTracker(private val onSelected: (Int) -> Unit) {
    private var selected: SelectableItem? = null

    fun select(position: Int, item: SelectableItem, notify: Boolean) {
        if (selected !== item) selected?.setSelected(false)
        item.setSelected(true)
        selected = item
        if (notify) onSelected(position)
    }
}
