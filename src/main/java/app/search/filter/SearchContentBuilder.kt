/*
 * Rebuilds a list of search rows for one page, choosing the row shape by comparing the page title
 * with three titles read from string resources. For those three pages, priority sentinel values
 * decide whether a row becomes a header, a branding row or a brand series row. On any other page,
 * every row is rebuilt as a coded row carrying the page title. The result is a new list, and
 * contentList is only read.
 */
package app.search.filter

import android.content.Context
import app.search2.CodedContentRow
import app.search2.ContentRow
import app.search2.HeaderRow
import app.search2.SearchRow
import util.ViewUtils
import com.dorviria.mobile.shoppingv2.android.R

class SearchContentBuilder(
    val context: Context,
    val pageTitle: String,
    val contentList: List<SearchRow>
) {


    fun getBookBrandTitle(): String {
        return ViewUtils.getString(context, R.string.search_advance_book_brand_title)
    }

    fun getBrandSeriesTitle(): String {
        return ViewUtils.getString(context, R.string.search_advance_brand_series_title)
    }

    fun getBrandingTitle(): String {
        return ViewUtils.getString(context, R.string.search_advance_branding_title)
    }

    fun buildContentList(): List<SearchRow> {
        val buildList = mutableListOf<SearchRow>()
        // The titles are fetched again on each call, so pageTitle must hold exactly the text the
        // resources give for this branch to be taken.
        if (pageTitle == getBrandingTitle() || pageTitle == getBookBrandTitle() || pageTitle == getBrandSeriesTitle()) {
            // The priority marks the kind of row; rows with any other priority are skipped
            contentList.forEach {
                // A null priority passes this test but matches no branch below, so such rows are
                // dropped.
                if (it.priority == null || it.priority != Int.MAX_VALUE - 1) {

                    when (it.priority) {
                        // Branding rows take the branding title; the cast requires the row to be a
                        // ContentRow, otherwise it throws ClassCastException.
                        Int.MAX_VALUE - 2 -> {
                            buildList.add(
                                ContentRow(
                                    getBrandingTitle(),
                                    it.content,
                                    it.isExpanded,
                                    (it as ContentRow).code
                                )
                            )
                        }
                        // Only brand series rows pass their priority, Int.MAX_VALUE - 4, on to the
                        // new row.
                        Int.MAX_VALUE - 4 -> {
                            buildList.add(
                                ContentRow(
                                    getBrandSeriesTitle(),
                                    it.content,
                                    it.isExpanded,
                                    (it as ContentRow).code,
                                    Int.MAX_VALUE - 4
                                )
                            )
                        }
                    }
                } else {
                    // Priority Int.MAX_VALUE - 1 marks a header, which keeps only the row's
                    // rootTitle.
                    val rootTitle = it.rootTitle
                    buildList.add(HeaderRow(rootTitle))
                }
            }
        } else {
            // Every row here must be a CodedContentRow; its code and secondaryCode are kept while
            // its title becomes pageTitle.
            contentList.forEach {
                buildList.add(
                    CodedContentRow(
                        pageTitle,
                        it.content,
                        it.isExpanded,
                        (it as CodedContentRow).secondaryCode,
                        (it).code
                    )
                )
            }
        }

        return buildList
    }

}
