package app.home

/**
 * Home page tab types.
 *
 * @param tag The tag string of the tab
 */
enum class HomeTabType(val tag: String) {
    /**
     * Same tag as the "hotTopic" flag HomeCache uses to keep the home tab.
     */
    HOME("hotTopic"),
    CATEGORY("category")
}
