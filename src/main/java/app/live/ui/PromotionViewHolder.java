/*
 * Holds one promotion row. bind shows the promotion's title and installs a click listener that
 * forwards that promotion to the callback supplied by PromotionsAdapter, dropping taps that come
 * in quick succession. The callback is fixed when the holder is built, but the promotion is
 * captured again on each bind, so a recycled holder always reports the item it was last bound to.
 */
package app.live.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.live.VideoPromotions;
import app.binding.LivePromotionItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import org.jetbrains.annotations.NotNull;

public final class PromotionViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final LivePromotionItemBinding binding;
    @NotNull
    public final Function1<? super VideoPromotions, Unit> onPromotionClick;

    public PromotionViewHolder(@NotNull LivePromotionItemBinding binding, @NotNull Function1<? super VideoPromotions, Unit> onPromotionClick) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onPromotionClick, "onPromotionClick");
        this.binding = binding;
        this.onPromotionClick = onPromotionClick;
    }

    /**
     * A static accessor that handleClick uses to reach the callback stored in the holder.
     */
    public static final Function1 getOnPromotionClick(PromotionViewHolder holder) {
        return holder.onPromotionClick;
    }

    // Ignores repeated clicks within 700 ms of the last handled one.
    private static void handleClick(VideoPromotions videoPromotions, LongRef longRef, PromotionViewHolder promotionViewHolder, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - longRef.element > ((long) 700)) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            getOnPromotionClick(promotionViewHolder).invoke(videoPromotions);
            longRef.element = currentTimeMillis;
        }
    }

    public final void bind(@NotNull VideoPromotions promotions) {
        Intrinsics.checkNotNullParameter(promotions, "promotions");
        this.binding.tvTitle.setText(promotions.getTitle());
        // A fresh LongRef is created on each bind, starting at 0. The debounce window therefore
        // restarts whenever the holder is rebound, and the first tap after a bind always goes
        // through.
        LongRef lastClickTime = new LongRef();
        this.binding.getRoot().setOnClickListener(clickedView -> handleClick(promotions, lastClickTime, this, clickedView));
    }
}
