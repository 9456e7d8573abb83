/*
 * Lists services in a RecyclerView, each row with an icon, a title and an English subtitle, and
 * reports the position of a clicked row. The adapter keeps the selection callback and passes it to
 * each holder it creates from vh_service_item. On bind, it casts the item at the position to
 * ServiceItem. The holder does not store the callback; the click lambda captures it from the
 * constructor argument. Diffing comes from ServiceItem's callback.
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

import app.binding.IconTitleItemBinding;

public final class ServiceAdapter extends ListAdapter {
    @NotNull
    public final Function1 onSelected;

    @Override
    @NotNull
    public ServiceAdapter.ServiceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ServiceAdapter.ServiceViewHolder(parent, this.onSelected);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Forwards to the typed overload; a holder of any other class would fail the cast.
        this.onBindViewHolder((ServiceAdapter.ServiceViewHolder)holder, position);
    }

    public void onBindViewHolder(@NotNull ServiceAdapter.ServiceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // The cast holds because the adapter is built with ServiceItem's callback and binds only
        // items from its submitted list.
        holder.bindData((ServiceItem)item);
    }

    public ServiceAdapter(@NotNull Function1 onSelected) {
        super(new ServiceItem.ServiceDiffCallback());
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        this.onSelected = onSelected;
    }

    public static final class ServiceViewHolder extends RecyclerView.ViewHolder {
        @NotNull public final IconTitleItemBinding binding;

        public ServiceViewHolder(@NotNull ViewGroup parent, @NotNull Function1 onSelected) {
            // Inflated unattached; RecyclerView attaches the row when it lays it out.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_service_item, parent, false));
            IconTitleItemBinding boundView = IconTitleItemBinding.bind(this.itemView);
            Intrinsics.checkNotNullExpressionValue(boundView, "bind(itemView)");
            this.binding = boundView;
            // Set once per holder, so the position is read at click time and stays current after
            // the holder is recycled.
            this.itemView.setOnClickListener((vieww) -> {
                onItemClick(onSelected, this, vieww);
            });
        }

        public final void bindData(@NotNull ServiceItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // No placeholder drawable is given here, unlike in the phone lists.
            Glide.with(this.binding.icon).load(item.getImgUrl()).into(this.binding.icon);
            this.binding.title.setText(item.getTitle());
            this.binding.subtitle.setText(item.getEnglishTitle());
        }

        // Passes the clicked holder's adapter position to the selection callback.
        public static final void onItemClick(Function1 $onSelected, ServiceAdapter.ServiceViewHolder this$0, View it) {
            Intrinsics.checkNotNullParameter($onSelected, "$onSelected");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // The value can be RecyclerView.NO_POSITION (-1) when the holder has no current
            // adapter position, and it is passed on as is.
            $onSelected.invoke(this$0.getAdapterPosition());
        }
    }
}
