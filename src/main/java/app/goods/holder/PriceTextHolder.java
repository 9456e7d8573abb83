/*
 * Holds a title and content row. bindPriceText sets both texts, and for highlighted rows it colors
 * the content one character at a time with two colors.
 */
package app.goods.holder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DescriptActivityDurationItemBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public class PriceTextHolder extends RecyclerView.ViewHolder {

    public DescriptActivityDurationItemBinding binding;

    public PriceTextHolder(DescriptActivityDurationItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindPriceText(String title, String content, boolean isHighlight) {
        // If either text is null, the method returns and the view keeps whatever texts it showed
        // before.
        if (title == null || content == null) {
            return;
        }
        binding.txtDescriptIcon.setText(title);
        if (isHighlight) {
            // Digits, commas and dollar signs get the price color, every other character the spec color.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            // Splitting on the empty pattern yields single characters. Empty pieces are skipped
            // without advancing i, so i stays equal to the character's index in content.
            String[] strings = content.split("");
            int i = 0;
            for (String string : strings) {
                if ( !"".equals(string)) {
                    // For "$20 off", "$", "2" and "0" get the price color, and " ", "o", "f", "f"
                    // get the spec color.
                    if (string.matches("[,$0123456789]")) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.txtDescriptIcon.getContext(), R.color.optional_bar_selected_text_int_color)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.txtDescriptIcon.getContext(), R.color.optional_spec_color)), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    i++;
                }
            }
            binding.txtDescriptContent.setText(spannableStringBuilder);
        } else {
            binding.txtDescriptContent.setText(content);
        }
    }
}
