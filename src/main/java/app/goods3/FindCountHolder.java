/*
 * Binds a section title row: its text is the search_find_count string resource formatted with the
 * item's title, resolved through FragmentResourceUtils from the row's view.
 */
package app.goods3;

import app.binding.SearchBarcodeTitleBinding;
import app.search.text.BaseViewHolder;
import app.search2.SectionTitleItem;

import com.dorviria.mobile.shoppingv2.android.R;

import resources.FragmentResourceUtils;

public final class FindCountHolder extends BaseViewHolder<SectionTitleItem> {
    public final SearchBarcodeTitleBinding binding;

    public FindCountHolder(SearchBarcodeTitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(int position, SectionTitleItem t) {
        // The text is set on every bind, so a recycled row never keeps the title of an earlier
        // item.
        binding.barcodeTitle.setText(
                FragmentResourceUtils.getFormattedString(itemView, R.string.search_find_count, t.getTitle()));
    }
}
