/*
 * Shows one search suggestion row whose text is the result's text followed by the typed keyword,
 * colored and partly bolded. bindSuggestion styles the text through the ResultList extension and
 * routes taps to onSuggestionClick, which subclasses implement.
 */
package app.search.suggestion

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.text.bold
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import app.binding.LimitSuggestionBinding
import app.goods3.onNoDoubleClick
import util.ViewUtils
import com.dorviria.mobile.domain.data.model.search.ResultList
import com.dorviria.mobile.shoppingv2.android.R

abstract class SuggestionViewHolder(val binding: LimitSuggestionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindSuggestion(item: SearchSuggestion) {
        binding.apply {
            val context = root.context
            item.result.bindHighlightedText(context, item.keyword)
            root.onNoDoubleClick {
                onSuggestionClick(item)
            }
        }
    }
    /**
     * An extension on ResultList, so text and categoryColor refer to the result's own fields. The
     * local categoryColor shadows that field and holds its parsed value.
     */
    fun ResultList.bindHighlightedText(context: Context, keyword: String) {
        binding.contentText.let { view ->
            val stringBuilder = SpannableStringBuilder()
            val first = text.indexOf(' ')
            val second = text.lastIndexOf(' ')
            val categoryColor = ViewUtils.parseColor(categoryColor)
            // Both indices are -1 only when the text has no space. With one space, first equals
            // second and only that space is bolded.
            if (first != -1 && second != -1) {
                // For "Shoes in Sports", first=5 and second=8, so " in " is bold and
                // category-colored, and "Shoes" and "Sports" are only colored.
                text.forEachIndexed { index, c ->
                    if (index in first..second) {
                        stringBuilder.bold {
                            color(categoryColor) { append(c) }
                        }
                    } else {
                        stringBuilder.color(categoryColor) { append(c) }
                    }
                }
                stringBuilder.bold {
                    color(
                        ViewUtils.getColor(
                            context,
                            R.color.search_tundora
                        )
                    ) { append(" $keyword") }
                }
            } else {
                // Without a space there is no styling: the keyword is just joined after one space.
                stringBuilder.append("$text $keyword")
            }
            // SpannedString keeps an immutable copy of the spans for the view.
            view.text = SpannedString(stringBuilder)
        }
    }

    abstract fun onSuggestionClick(item: SearchSuggestion)
}
