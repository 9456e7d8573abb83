/*
 * RecyclerView adapter for the address list. submitList wraps each incoming row in an
 * AddressItemWrapper that carries its divider flag. Each AddressViewHolder is given the adapter's
 * onSelect callback when it is created and calls it with the clicked position. The adapter owns
 * the items list and rebuilds it on every submit.
 */
package app.fivehours.address;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.galveria.AddressListResult;

import app.binding.AddressItemBinding;

import app.search.text.BaseViewHolder;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class AddressListAdapter extends RecyclerView.Adapter {
    public List items;
    public Function1 onSelect;
    public AddressListAdapter() {
        this.items = new ArrayList();
        // The default callback ignores selections, so clicks do nothing until setOnSelect is
        // called.
        this.onSelect = NoOpOnSelect.instance;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only makes AddressViewHolder, so the
        // cast in bindItem holds.
        this.bindItem((BaseViewHolder)holder, position);
    }
    public void bindItem( BaseViewHolder baseViewHolder, int position) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        AddressItemWrapper item = (AddressItemWrapper)this.items.get(position);
        ((AddressViewHolder)baseViewHolder).bindData(position, item);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AddressItemBinding binding = AddressItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // The callback is captured when the holder is created. setOnSelect must run before holders
        // are created, because holders that already exist keep the callback they were given.
        return new AddressViewHolder(binding, this.onSelect);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setOnSelect( Function1 onSelect) {
       Intrinsics.checkNotNullParameter(onSelect, "<set-?>");
       this.onSelect = onSelect;
    }

    public final void submitList( List dataList) {
       Intrinsics.checkNotNullParameter(dataList, "dataList");
       // The list is cleared before it is refilled, so a submit replaces the rows instead of
       // appending to them; an empty dataList leaves no rows.
       this.items.clear();
       
        // For three rows getLastIndex is 2, so indices 0 and 1 get a divider and index 2 does not.
        int index = 0;
        for (Object data : dataList) {
           int next = index + 1;
           if (index < 0) {
              CollectionsKt.throwIndexOverflow();
           }

           // Every item except the last shows a bottom divider
           this.items.add(new AddressItemWrapper((AddressListResult.Data)data, index != CollectionsKt.getLastIndex(dataList)));
           index = next;
        }

       
       // Every visible row is rebound, because no finer-grained change notification is computed.
       this.notifyDataSetChanged();
    }

    /**
     * A single shared fallback callback that stays in use until setOnSelect replaces it.
     */
    public static final class NoOpOnSelect extends Lambda implements Function1 {
        public static final NoOpOnSelect instance = new NoOpOnSelect();

        public NoOpOnSelect() {
            super(1);
        }

        public final void onSelected(int pos) {
            // no-op
        }

        @Override
        public Object invoke(Object pos) {
            this.onSelected(((Number) pos).intValue());
            return Unit.INSTANCE;
        }
    }
}
