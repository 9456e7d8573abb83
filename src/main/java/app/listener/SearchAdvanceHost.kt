package app.listener

/**
 * A search host activity that decides when the advance (filter) panel collapses or expands.
 */
interface SearchAdvanceHost {

    /** Collapses ([collapse] true) or expands the panel; [onCollapse] collapses its layout. */
    fun setAdvanceCollapsed(collapse: Boolean, onCollapse: () -> Unit)
}
