/*
 * Shows a list of brand images in a RecyclerView, each with a background view that is visible only
 * for the selected entry. The adapter builds each row's view holder from the item_phone_brand
 * layout and gives every holder the same click listener. On bind, it casts the item at the
 * position to PhoneBrandItem before drawing it. Row diffing comes from PhoneBrandItem's callback,
 * so the shown rows change when a new list is submitted. Clicks report a position, not an item, so
 * the listener must look up the item itself.
 */
package shop.ui.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;

import org.jetbrains.annotations.NotNull;

import app.binding.BgImageItemBinding;

public final class PhoneBrandAdapter extends ListAdapter {
    @NotNull
    public final Function1 listener;

    public PhoneBrandAdapter(@NotNull Function1 listener) {
        super(new PhoneBrandItem.PhoneBrandDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    @NotNull
    public PhoneBrandAdapter.PhoneBrandViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PhoneBrandAdapter.PhoneBrandViewHolder(parent, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bridges the untyped RecyclerView callback to the typed overload below; a holder of
        // another type would fail the cast.
        this.onBindViewHolder((PhoneBrandAdapter.PhoneBrandViewHolder)holder, position);
    }

    public void onBindViewHolder(@NotNull PhoneBrandAdapter.PhoneBrandViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bindData((PhoneBrandItem)item);
    }

    public static final class PhoneBrandViewHolder extends RecyclerView.ViewHolder {
        @NotNull public final Function1 listener;
        @NotNull public final BgImageItemBinding binding;

        public PhoneBrandViewHolder(@NotNull ViewGroup parent, @NotNull Function1 listener) {
            // Inflates without attaching (false) because RecyclerView attaches the row itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_brand, parent, false));
            this.listener = listener;
            BgImageItemBinding boundView = BgImageItemBinding.bind(this.itemView);
            Intrinsics.checkNotNullExpressionValue(boundView, "bind(itemView)");
            this.binding = boundView;
            // Set once per holder rather than per bind, so it reads the position at click time
            // instead of capturing a bound item.
            this.itemView.setOnClickListener((view) -> {
                onItemClick(this, view);
            });
        }

        public final void bindData(@NotNull PhoneBrandItem data) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The placeholder drawable shows while the image at brandImg loads.
            Glide.with(this.binding.image).load(data.getBrandImg()).placeholder(R.drawable.main_page_load_default).into(this.binding.image);
            // INVISIBLE rather than GONE keeps the background's space in the layout whether or not
            // the row is selected.
            this.binding.bgView.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }

        // Passes the clicked holder's adapter position to the listener.
        public static final void onItemClick(PhoneBrandAdapter.PhoneBrandViewHolder this$0, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the holder has no
            // current adapter position, and that value reaches the listener unchanged.
            this$0.listener.invoke(this$0.getAdapterPosition());
        }
    }
}
