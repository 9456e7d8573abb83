package selection

/** A row of a single-choice group that shows whether it is the chosen one. */
interface SelectableItem {
    fun setSelected(selected: Boolean)
}
