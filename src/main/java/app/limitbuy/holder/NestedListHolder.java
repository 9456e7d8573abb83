/*
 * Binds a gift row of a limited buy item. A horizontal RecyclerView shows the gift's image urls
 * through an ImageStripAdapter created once per holder. A click area reports the item's goods
 * action to the DaldeRexView listener and ignores repeat clicks within 700 ms.
 */
package app.limitbuy.holder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PurchaseGiftItemBinding;
import app.gallery.ImageStripAdapter;
import app.limitbuy2.GiftItem;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Intrinsics;

import dalderex.DaldeRexView;

public final class NestedListHolder extends BaseViewHolder {
    public final PurchaseGiftItemBinding binding;
    public final DaldeRexView listener;
    public final ImageStripAdapter nestedAdapter;

    public NestedListHolder(final PurchaseGiftItemBinding binding, final DaldeRexView listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        final ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = binding;
        this.listener = listener;
        this.nestedAdapter = new ImageStripAdapter();
        final RecyclerView rvList = binding.rvList;
        // The layout manager and adapter are set once here, so each bind only swaps the image
        // list.
        rvList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(nestedAdapter);
    }

    @Override
    public void bind(final int position, final Object t) {
        bindItems(position, (GiftItem) t);
    }

    public void bindItems(final int position, final GiftItem item) {
        Intrinsics.checkNotNullParameter(item, "t");
        final View viewClick = binding.viewClick;
        // A new LongRef starting at 0 is made on each bind, so the throttle resets on every bind.
        // The new listener replaces the old one and captures the current item.
        final LongRef lastClick = new LongRef();
        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Ignores clicks within 700 ms of the previous one.
                final long currentTimeMillis = System.currentTimeMillis();
                final long previous = lastClick.element;
                if (currentTimeMillis - previous > 700L) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    getListener().onGoodsAction(item.getGoodsAction());
                    lastClick.element = currentTimeMillis;
                }
            }
        });
        // The strip adapter receives the current item's urls, replacing those of the item the
        // holder showed before.
        nestedAdapter.setImages(item.getGiftImageUrls());
    }

    public final DaldeRexView getListener() {
        return this.listener;
    }
}
