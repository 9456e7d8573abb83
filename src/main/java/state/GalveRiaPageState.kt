package state

/**
 * Which 5-hour page the host shows; it sets the title, the share text and the top bar. Every page
 * but the main one carries the name shown in its title.
 */
sealed class GalveRiaPageState {
    object Main : GalveRiaPageState()

    data class Inner(val name: String) : GalveRiaPageState()

    data class Category(val name: String) : GalveRiaPageState()

    data class Brand(val name: String) : GalveRiaPageState()

    data class SearchResult(val name: String) : GalveRiaPageState()

    data class BrandSearch(val name: String) : GalveRiaPageState()
}
