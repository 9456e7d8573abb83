/*
 * Holds one tab of a gift group strip. bindTab writes the title, stores the position as the
 * title's tag, shows the separator line for every tab after the first, and picks the text color
 * from the selection. A click reads the tag back and passes that position to the GiftTabListener
 * given at creation.
 */
package app.goods.holder;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GiftsTabItemBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public class GiftTabHolder extends RecyclerView.ViewHolder {
    public GiftTabListener adapter;
    public GiftsTabItemBinding binding;

    public GiftTabHolder(final GiftsTabItemBinding giftsTabBinding, GiftTabListener onGiftTabSelectedListener) {
        super(giftsTabBinding.getRoot());
        binding = giftsTabBinding;
        adapter = onGiftTabSelectedListener;
        giftsTabBinding.txtGiftsTabTitle.setOnClickListener(this::onClick);
    }

    /**
     * Also fires for a tab bound with a null title, whose null tag stops it here. A null adapter
     * is tolerated and the click is dropped.
     */
    public void onClick(View view) {
        if (view.getTag() == null) {
            return;
        }
        if (view.getId() == R.id.txt_gifts_tab_title && adapter != null) {
            adapter.onTabClick((Integer) view.getTag());
        }
    }

    public void bindTab(int position, String title, boolean isSelected) {
        // A null title clears the tag and text and returns, so that tab never reacts to clicks.
        if (title == null) {
            binding.txtGiftsTabTitle.setTag(null);
            binding.txtGiftsTabTitle.setText("");
            return;
        }
        // The tab position is kept as the tag for the click handler.
        binding.txtGiftsTabTitle.setTag(position);
        binding.txtGiftsTabTitle.setText(title);
        // Only position 0 hides imgGiftsTabLine; for tabs 0, 1 and 2, lines show at 1 and 2.
        // INVISIBLE keeps the line's space, so every tab keeps the same layout.
        if (position == 0) {
            binding.imgGiftsTabLine.setVisibility(View.INVISIBLE);
        } else {
            binding.imgGiftsTabLine.setVisibility(View.VISIBLE);
        }
        // Both colors are applied on every bind, so a recycled view never keeps the color of its
        // previous tab.
        if (isSelected) {
            binding.txtGiftsTabTitle.setTextColor(ContextCompat.getColor(binding.txtGiftsTabTitle.getContext(), R.color.optional_spec_color));
        } else {
            binding.txtGiftsTabTitle.setTextColor(ContextCompat.getColor(binding.txtGiftsTabTitle.getContext(), R.color.optional_sub_name_color));
        }
    }

    public interface GiftTabListener {
        void onTabClick(int index);
    }
}
