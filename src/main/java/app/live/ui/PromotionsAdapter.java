/*
 * Feeds a fixed list of promotions to a RecyclerView, one PromotionViewHolder per row, and every
 * row shares the same click callback. The list is stored as given and is never changed here, so
 * the item count and positions follow it directly, and an empty list shows no rows.
 */
package app.live.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.domain.data.model.live.VideoPromotions;
import app.binding.LivePromotionItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PromotionsAdapter extends RecyclerView.Adapter {
    public final List<VideoPromotions> promotions;
    public final Function1 onPromotionClick;

    public PromotionsAdapter(List promotions, Function1 onPromotionClick) {
        Intrinsics.checkNotNullParameter(promotions, "promotions");
        Intrinsics.checkNotNullParameter(onPromotionClick, "onPromotionClick");
        this.promotions = promotions;
        this.onPromotionClick = onPromotionClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a PromotionViewHolder.
        bindPromotion((PromotionViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return this.promotions.size();
    }

    public void bindPromotion(@NotNull PromotionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The position comes from RecyclerView and lies between 0 and getItemCount() minus 1, so
        // the get call stays within the list.
        holder.bind((VideoPromotions) this.promotions.get(position));
    }

    @NotNull
    @Override
    public PromotionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LivePromotionItemBinding inflate = LivePromotionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
        // The same callback instance is handed to every holder, so each row reports to one shared
        // handler.
        Function1<VideoPromotions, Unit> function1 = this.onPromotionClick;
        return new PromotionViewHolder(inflate, function1);
    }
}
