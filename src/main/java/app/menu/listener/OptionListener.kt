package app.menu.listener

/**
 * Takes the tap on a title of the category menu's tab strip (OptionViewHolder): caption gets the
 * position in the child list of the group that the title heads.
 */
interface OptionListener {
    val caption: (Int) -> Unit
}
