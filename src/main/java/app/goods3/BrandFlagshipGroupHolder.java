/*
 * Shows a horizontal strip of brand flagship cards inside one row of a larger list. The group
 * holder sets up the horizontal RecyclerView and one BrandFlagshipAdapter in its constructor, and
 * each bind only swaps the adapter's items. The adapter picks a single view type from the item
 * count. Each BrandFlagshipHolder fills in the image, the names and a debounced click that passes
 * the result's action to the shared GoodsListCallback. SpacingDecoration reads the adapter's list
 * to size the gaps around each card.
 */
package app.goods3;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BrandFlagshipItemBinding;
import app.binding.BrandTrackListBinding;
import app.search.text.BaseViewHolder;
import app.search2.FlagshipListItem;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.search.BrandFlagshipResult;
import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;


import goodslist.ui.GoodsListCallback;

import java.util.ArrayList;
import java.util.List;

import recycler.RecyclerDefaults;

import ui.transform.RoundedCornersTransformation;

public final class BrandFlagshipGroupHolder extends BaseViewHolder<FlagshipListItem> {
    public final BrandTrackListBinding binding;
    public final BrandFlagshipAdapter adapter;

    public BrandFlagshipGroupHolder(BrandTrackListBinding binding, GoodsListCallback listener) {
        super(binding.getRoot());
        this.binding = binding;
        adapter = new BrandFlagshipAdapter(listener);
        RecyclerView brandTrackList = binding.brandTrackList;
        brandTrackList.setHasFixedSize(true);
        RecyclerDefaults.apply(brandTrackList);
        // The decoration looks up the adapter at layout time, so adding it before setAdapter
        // works; with any other adapter it leaves the offsets at zero.
        brandTrackList.addItemDecoration(new SpacingDecoration());
        brandTrackList.setLayoutManager(
                new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
        brandTrackList.setAdapter(adapter);
    }

    @Override
    public void bind(int position, FlagshipListItem t) {
        // Each bind replaces the whole list and redraws every card. The flagship list must be
        // non-null, since setItems copies it with the ArrayList copy constructor.
        adapter.setItems(t.getFlagships());
    }

    public static final class BrandFlagshipAdapter extends RecyclerView.Adapter<BaseViewHolder<?>> {
        public final GoodsListCallback listener;
        public List<BrandFlagshipResult> items;

        public BrandFlagshipAdapter(GoodsListCallback listener) {
            this.listener = listener;
            items = new ArrayList<>();
        }

        public final List<BrandFlagshipResult> getItems() {
            return items;
        }

        public final void setItems(List<BrandFlagshipResult> value) {
            // Copied so that later edits to the caller's list do not reach the adapter until the
            // next setItems.
            items = new ArrayList<>(value);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position gets the same type: 1 when there are two or more items, else 0. Going
            // from one item to three changes the type, so RecyclerView builds fresh wide holders
            // instead of reusing narrow ones from its pool.
            return items.size() > 1 ? 1 : 0;
        }

        @Override
        public BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
            BrandFlagshipItemBinding binding = BrandFlagshipItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            // Taken from the view type: with more than one item, each card is fixed at
            // 280dp and shows rightInsideText. The choice stays with the holder and is not redone
            // in bind.
            boolean fullWidth = viewType == 1;
            return new BrandFlagshipHolder(binding, listener, fullWidth);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<?> holder, int position) {
            // onCreateViewHolder only ever returns a BrandFlagshipHolder, so this check only
            // guards the cast.
            if (holder instanceof BrandFlagshipHolder) {
                ((BrandFlagshipHolder) holder).bind(position, items.get(position));
            }
        }
    }

    public static final class BrandFlagshipHolder extends BaseViewHolder<BrandFlagshipResult> {
        public final BrandFlagshipItemBinding binding;
        public final GoodsListCallback listener;
        public final boolean fullWidth;

        public BrandFlagshipHolder(BrandFlagshipItemBinding binding, GoodsListCallback listener, boolean fullWidth) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.fullWidth = fullWidth;
            if (fullWidth) {
                binding.getRoot().getLayoutParams().width = ViewUtils.dp(280);
            }
        }

        @Override
        public void bind(int position, BrandFlagshipResult result) {
            // Glide's into() replaces any earlier request on this ImageView, so a recycled card
            // does not later show the previous brand's image.
            Glide.with(itemView.getContext())
                    .load(result.getFlagImgUrl())
                    .placeholder(R.drawable.main_page_load_default)
                    .transform(new RoundedCornersTransformation(4))
                    .into(binding.brandPicture);

            binding.brandName.setText(result.getFlagName());
            binding.brandSubName.setText(result.getFlagSubName());
            TextView rightInsideText = binding.rightInsideText;
            // Both branches set the visibility, so the text never keeps whatever state the
            // inflated layout left.
            if (fullWidth) {
                ViewUtils.show(rightInsideText);
            } else {
                ViewUtils.hide(rightInsideText);
            }

            // A new listener is made on each bind. It captures this bind's result and starts with
            // lastClickTime at 0, so the first click after a bind always goes through. Example:
            // clicks at 10000, 10500 and 10800 ms call onFavoriteResult only at 10000 and 10800,
            // since a 500 ms gap is not over 700 and an 800 ms gap is.
            itemView.setOnClickListener(new View.OnClickListener() {
                private long lastClickTime = 0L;

                // Ignores clicks that come within 700 ms of the last handled one
                @Override
                public void onClick(View v) {
                    long nowTime = System.currentTimeMillis();

                    if (nowTime - lastClickTime > 700L) {
                        listener.onFavoriteResult(result.getAction());
                        lastClickTime = nowTime;
                    }
                }
            });
        }
    }

    /**
     * All cards get 15 on top and 10 at the bottom, in units passed to ViewUtils.dp. Only the
     * first card gets a left gap, and the last card, or a lone first card, gets 15 on the right.
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A view that is not tied to a valid adapter position keeps the offsets it was given.
            if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
                return;
            }

            RecyclerView.Adapter<?> parentAdapter = parent.getAdapter();
            if (!(parentAdapter instanceof BrandFlagshipAdapter)) {
                return;
            }
            BrandFlagshipAdapter adapter = (BrandFlagshipAdapter) parentAdapter;
            int position = parent.getChildAdapterPosition(view);
            // Example with three items: position 0 gets left 15, top 15, right 10, bottom 10;
            // position 1 gets 0, 15, 10, 10; position 2, the last, gets 0, 15, 15, 10. A single
            // item is caught here as position 0 and gets 15 on both sides, so it never reaches the
            // last-item branch.
            if (position == 0) {
                int rest = adapter.getItems().size() > 1 ? ViewUtils.dp(10) : ViewUtils.dp(15);
                outRect.set(ViewUtils.dp(15), ViewUtils.dp(15), rest, ViewUtils.dp(10));
            } else if (position == adapter.getItems().size() - 1) {
                outRect.set(0, ViewUtils.dp(15), ViewUtils.dp(15), ViewUtils.dp(10));
            } else {
                outRect.set(0, ViewUtils.dp(15), ViewUtils.dp(10), ViewUtils.dp(10));
            }
        }
    }
}
