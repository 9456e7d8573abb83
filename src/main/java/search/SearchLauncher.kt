package search

import android.content.Context
import app.search5.SearchNavigatorImpl
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode

/**
 * Opens the search page for a search mode: the five-hour search for [SearchMode.FiveHour], the
 * full-site search otherwise.
 */
object SearchLauncher {

    @JvmStatic
    fun of(context: Context, mode: SearchMode): Opener = Opener(mode)

    class Opener(private val mode: SearchMode) {

        fun open(context: Context, parameters: SearchPageParameters) {
            val navigator = SearchNavigatorImpl()
            if (mode is SearchMode.FiveHour) {
                navigator.openFiveHoursSearch(context, parameters)
            } else {
                navigator.openSearchPage(context, parameters)
            }
        }
    }
}
