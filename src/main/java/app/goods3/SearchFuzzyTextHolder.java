/*
 * Binds the fuzzy-search hint row by putting a shortened keyword into the search_fuzzy_text string
 * resource.
 */
package app.goods3;

import app.binding.SearchFuzzyItemBinding;
import app.search.text.BaseViewHolder;
import app.search2.KeywordItem;

import com.dorviria.mobile.shoppingv2.android.R;

import resources.FragmentResourceUtils;

public final class SearchFuzzyTextHolder extends BaseViewHolder<KeywordItem> {
    public final SearchFuzzyItemBinding binding;

    public SearchFuzzyTextHolder(SearchFuzzyItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(int position, KeywordItem t) {
        String keyword = t.getKeyword();
        // The keyword must be non-null. Example: a 12-character keyword keeps its first 10
        // characters plus "...", while one of exactly 10 is shown whole.
        if (keyword.length() > 10) {
            keyword = keyword.substring(0, 10) + "...";
        }
        binding.searchFuzzyText.setText(
                FragmentResourceUtils.getFormattedString(itemView, R.string.search_fuzzy_text, keyword));
    }
}
