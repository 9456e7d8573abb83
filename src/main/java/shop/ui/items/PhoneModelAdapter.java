/*
 * Lists phone models in a RecyclerView, each row showing a phone image and model name, and reports
 * the name of a clicked row. The adapter inflates item_phone_model rows and passes its shared
 * listener into each holder. On bind, it casts the item at the position to PhoneModelItem. Unlike
 * the position-based lists, the click handler is attached at bind time and captures the bound
 * item, so the callback gets data rather than an index. Diffing comes from PhoneModelItem's
 * callback, which matches rows by model name.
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

import app.binding.ImageNameItemBinding;

public final class PhoneModelAdapter extends ListAdapter {
    @NotNull
    public final Function1 listener;

    public PhoneModelAdapter(@NotNull Function1 listener) {
        super(new PhoneModelItem.PhoneModelDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    @NotNull
    public PhoneModelAdapter.PhoneModelViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PhoneModelAdapter.PhoneModelViewHolder(parent, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Forwards the untyped RecyclerView callback to the typed overload; a holder of another
        // class would fail the cast.
        this.onBindViewHolder((PhoneModelAdapter.PhoneModelViewHolder)holder, position);
    }

    public void onBindViewHolder(@NotNull PhoneModelAdapter.PhoneModelViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        holder.bindData((PhoneModelItem)item);
    }

    public static final class PhoneModelViewHolder extends RecyclerView.ViewHolder {
        @NotNull public final Function1 listener;
        @NotNull public final ImageNameItemBinding binding;

        public PhoneModelViewHolder(@NotNull ViewGroup parent, @NotNull Function1 listener) {
            // Inflated unattached, since RecyclerView adds the row to the parent itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_model, parent, false));
            this.listener = listener;
            ImageNameItemBinding boundView = ImageNameItemBinding.bind(this.itemView);
            Intrinsics.checkNotNullExpressionValue(boundView, "bind(itemView)");
            this.binding = boundView;
        }

        public final void bindData(@NotNull PhoneModelItem data) {
            Intrinsics.checkNotNullParameter(data, "data");
            Glide.with(this.binding.image).load(data.getPhoneImg()).placeholder(R.drawable.main_page_load_default).into(this.binding.image);
            this.binding.name.setText(data.getModelName());
            // Replaced on every bind, so a recycled holder reports the item it currently shows,
            // not the one it showed first.
            this.itemView.setOnClickListener((view) -> {
                onItemClick(this, data, view);
            });
        }

        // Passes the bound item's model name to the listener.
        public static final void onItemClick(PhoneModelAdapter.PhoneModelViewHolder this$0, PhoneModelItem data, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // The label "$this_with" only names the argument in the exception thrown if data is
            // null.
            Intrinsics.checkNotNullParameter(data, "$this_with");
            this$0.listener.invoke(data.getModelName());
        }
    }
}
