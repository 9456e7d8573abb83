/*
 * Binds a CategoryRow into a list row: a hit name colored from the row's first detail, the
 * category name, and an optional formatted count. Expanded rows are styled and left unclickable.
 * Other rows get their captured default colors back and a throttled click listener that hands the
 * category code, name and count to the CategoryClickListener. The text views are looked up once in
 * the constructor and reused on every bind.
 */
package search.advance.holder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import app.binding.AdvanceItemBinding;
import app.search.text.BaseViewHolder;
import app.search2.CategoryRow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.LongRef;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.SearchAdvanceAdapter.CategoryClickListener;

import util.ViewUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Arrays;

import androidx.core.content.ContextCompat;

public final class CategoryItemViewHolder extends BaseViewHolder {
    /**
     * getBinding() is called in the constructor, so this lazy binding is created at construction
     * rather than on first use.
     */
    private final Lazy bindingLazy;
    private final TextView countView;
    private final ColorStateList defaultCountColors;
    private final ColorStateList defaultNameColors;
    private final TextView hitNameView;
    private final CategoryClickListener listener;
    private final TextView nameView;

    public CategoryItemViewHolder(final View view, CategoryClickListener categoryClickListener) {
        super(view);
        this.listener = categoryClickListener;
        this.bindingLazy = LazyKt.lazy(new Function0<AdvanceItemBinding>() {
            @Override
            public final AdvanceItemBinding invoke() {
                return AdvanceItemBinding.bind(view);
            }
        });
        this.hitNameView = getBinding().hitName;
        this.nameView = (TextView) view.findViewById(R.id.advance_item_name);
        this.countView = (TextView) view.findViewById(R.id.advance_item_count);
        // Original text colors are captured before any bind changes them, so a recycled holder
        // that last showed an expanded row can be reset to them below.
        this.defaultNameColors = this.nameView.getTextColors();
        this.defaultCountColors = this.countView.getTextColors();
    }

    public final AdvanceItemBinding getBinding() {
        return (AdvanceItemBinding) this.bindingLazy.getValue();
    }

    @Override
    public void bind(int i, Object categoryRow) {
        bindItem(i, (CategoryRow) categoryRow);
    }

    public void bindItem(int i, final CategoryRow categoryRow) {
        this.hitNameView.setText(categoryRow.getDetailTwo());
        this.hitNameView.setTextColor(ViewUtils.parseColor(categoryRow.getDetailOne()));
        this.nameView.setText(categoryRow.getCategoryName());
        // An empty count clears the text explicitly, because a recycled view would otherwise keep
        // the previous row's count.
        if (categoryRow.getCategoryCount().length() == 0) {
            this.countView.setText("");
        } else {
            TextView textView = this.countView;
            // The count is substituted into the string resource by getString; the String.format
            // that follows passes no arguments.
            String string = this.itemView.getResources().getString(R.string.search_category_count, new Object[]{categoryRow.getCategoryCount()});
            String format = String.format(string, Arrays.copyOf(new Object[0], 0));
            textView.setText(format);
        }
        // Expanded rows get the accent color, drop any earlier click listener and return here, so
        // this bind attaches no click listener.
        if (categoryRow.isExpanded()) {
            this.nameView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.momo_color));
            this.countView.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.momo_color));
            this.itemView.setOnClickListener(null);
            return;
        }
        this.nameView.setTextColor(this.defaultNameColors);
        this.countView.setTextColor(this.defaultCountColors);
        View view = this.itemView;
        // A new LongRef per bind starts at 0, so the first click always passes; e.g. clicks at
        // 1000 ms and 1500 ms deliver only the first (500 is not over 700), and one at 1701 ms
        // passes because it is measured from the last delivered click.
        final LongRef lastClickTime = new LongRef();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks within 700 ms of the previous one.
                if (currentTimeMillis - lastClickTime.element > 700L) {
                    listener.onCategoryItemClick(categoryRow.getCategoryCode(), categoryRow.getCategoryName(), categoryRow.getCategoryCount());
                    // Only delivered clicks reset the timer, so rapid ignored taps do not extend
                    // the suppression window.
                    lastClickTime.element = currentTimeMillis;
                }
            }
        });
    }
}
