/*
 * Shows the gift groups of an activity. A horizontal tab strip lists each group's gifts type
 * through the inner GiftTabAdapter, and viewGift lists the selected group's gifts as inflated rows
 * with an icon and a name. The holder is the listener for its own tabs, so a tap calls onTabClick.
 * That moves the selection, rebuilds the rows from that group and redraws the strip, using the
 * list kept by the last bindGifts.
 */
package app.goods.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GiftsItemBinding;
import app.binding.GiftsTabItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.domain.data.model.goods.ActivityGiftsResult;
import com.dorviria.mobile.domain.data.model.goods.GiftsInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

public class GiftsHolder extends RecyclerView.ViewHolder implements GiftTabHolder.GiftTabListener {

    public GiftsItemBinding binding;
    /**
     * Holds ActivityGiftsResult entries and stays null until the first bindGifts.
     */
    public List gifts;
    public GiftTabAdapter tabAdapter;

    public GiftsHolder(GiftsItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The adapter is created once per holder, with this holder as the listener passed on to
        // every tab holder.
        tabAdapter = new GiftTabAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.viewPagerTab.setLayoutManager(layoutManager);
        binding.viewPagerTab.setHasFixedSize(true);
        binding.viewPagerTab.setAdapter(tabAdapter);
    }

    @Override
    public void onTabClick(int gitfsTypeIndex) {
        // Taps that arrive before any bind are ignored.
        if (gifts == null) {
            return;
        }
        tabAdapter.setSelectedIndex(gitfsTypeIndex);
        // The index is the tab position stored in the tag, so it selects the group at the same
        // position in gifts.
        showGiftItems(((ActivityGiftsResult) gifts.get(gitfsTypeIndex)).getGiftsInfo());
        // Redraws every tab, so both the old and the new selection change color.
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Expects at least one group, because group 0 is always selected and shown. A null list
     * returns early and leaves the previous content in place.
     */
    public void bindGifts(List gifts) {
        if (gifts == null) {
            return;
        }
        this.gifts = gifts;
        // The tab strip is hidden for a single group and shown for several.
        if (gifts.size() <= 1) {
            binding.viewPagerTab.setVisibility(View.GONE);
        } else {
            binding.viewPagerTab.setVisibility(View.VISIBLE);
        }
        // The selection is reset before setItems, whose notifyDataSetChanged then draws tab 0 as
        // selected.
        tabAdapter.setSelectedIndex(0);
        tabAdapter.setItems(gifts);
        showGiftItems(((ActivityGiftsResult) gifts.get(0)).getGiftsInfo());
    }

    public final void showGiftItems(List giftsInfo) {
        // Old rows are removed first, so a null gift list leaves the area empty.
        binding.viewGift.removeAllViews();
        if (giftsInfo == null) {
            return;
        }
        int i = 0;
        for (Object object : giftsInfo) {
            // A new row is inflated for every gift on each call, without a parent, and then added
            // to viewGift.
            View view = LayoutInflater.from(binding.viewGift.getContext()).inflate(R.layout.limit_descript_activity_gifts_content_item, null);
            final GiftsInfoResult giftInfoResult = (GiftsInfoResult) object;
            ImageView imageView = view.findViewById(R.id.imgGoodsPicture);
            ((RequestBuilder) Glide.with(imageView).load(giftInfoResult.getGiftIcon()).placeholder(R.drawable.main_page_load_default)).into(imageView);
            ((TextView) view.findViewById(R.id.txtGoodsName)).setText(giftInfoResult.getGiftName());
            ImageView imageView2 = view.findViewById(R.id.imgDividerLine);
            // The last gift has no divider below it.
            if (i == giftsInfo.size() - 1) {
                imageView2.setVisibility(View.INVISIBLE);
            }
            binding.viewGift.addView(view);
            i++;
        }
    }

    /**
     * Lists one tab per group. selectedIndex changes only the text color of the tab at that
     * position.
     */
    public class GiftTabAdapter extends RecyclerView.Adapter {
        public GiftTabHolder.GiftTabListener listener;
        public List items = new ArrayList();
        public int selectedIndex = 0;

        public GiftTabAdapter(GiftTabHolder.GiftTabListener onGiftTabSelectedListener) {
            this.listener = onGiftTabSelectedListener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int type) {
            // The parameter named type is the adapter position. It indexes items and is compared
            // with selectedIndex.
            if (selectedIndex == type) {
                ((GiftTabHolder) holder).bindTab(type, ((ActivityGiftsResult) items.get(type)).getGiftsType(), true);
            } else {
                ((GiftTabHolder) holder).bindTab(type, ((ActivityGiftsResult) items.get(type)).getGiftsType(), false);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            GiftsTabItemBinding binding = GiftsTabItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new GiftTabHolder(binding, listener);
        }

        /**
         * A null list is ignored and the current items stay.
         */
        public void setItems(List items) {
            if (items == null) {
                return;
            }
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * Does not notify on its own. Callers refresh the adapter after changing the selection.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
