/*
 * Base for list screens that mix regular items from a subclass with custom views, all shown
 * through one CustomAdapter built with this owner. The subclass supplies creation, binding and
 * diff rules, and the diff callback routes custom views to identity checks and everything else to
 * those rules. Two initializers attach the adapter to a RecyclerView, one as a vertical list and
 * one as a two-column grid whose span sizes come from SpanSizeLookup. Items arrive through
 * submitList and addCustomView, both handed straight to the adapter.
 */
package customlist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CustomItemAdapter {

    // Custom views are only ever the same as themselves; other items are compared by the subclass.
    public final DiffUtil.ItemCallback<Object> diffCallback = new DiffUtil.ItemCallback<Object>() {

        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem,
                @NonNull Object newItem) {
            // If either side is a custom view, only the very same instance matches. So a custom
            // view never matches a regular item, and the subclass only ever sees pairs of regular
            // items.
            return oldItem instanceof CustomAdapter.CustomView || newItem instanceof
                    CustomAdapter.CustomView
                    ? oldItem == newItem
                    : CustomItemAdapter.this.areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem,
                @NonNull Object newItem) {
            return oldItem instanceof CustomAdapter.CustomView || newItem instanceof
                    CustomAdapter.CustomView
                    ? oldItem == newItem
                    : CustomItemAdapter.this.areContentsTheSame(oldItem, newItem);
        }

        @Nullable
        @Override
        public Object getChangePayload(@NonNull Object oldItem, @NonNull Object newItem) {
            // Unlike the two checks above, payloads are asked of the subclass for every pair,
            // custom views included.
            return CustomItemAdapter.this.getChangePayload(oldItem, newItem);
        }
    };

    public final CustomAdapter adapter = new CustomAdapter(this);

    public final Function1<RecyclerView, Unit> linearLayoutInit =
            new Function1<RecyclerView, Unit>() {
                @Override
                public Unit invoke(RecyclerView recyclerView) {
                    initRecyclerView(recyclerView);
                    return Unit.INSTANCE;
                }


                // Sets the layout manager before attaching the shared adapter.
                public void initRecyclerView(RecyclerView $this$null) {
                    $this$null.setLayoutManager(new LinearLayoutManager($this$null.getContext()));
                    $this$null.setAdapter(adapter);
                }
            };

    public final Function1<RecyclerView, Unit> gridLayoutInit = new Function1<RecyclerView, Unit>() {
        @Override
        public Unit invoke(RecyclerView recyclerView) {
            initRecyclerView(recyclerView);
            return Unit.INSTANCE;
        }


        public void initRecyclerView(RecyclerView $this$null) {
            // Two columns: SpanSizeLookup gives full-span rows 2 and all others 1, so regular
            // items sit two per row.
            final int span = 2;
            GridLayoutManager layoutManager = new GridLayoutManager($this$null.getContext(), span);
            layoutManager.setSpanSizeLookup(new SpanSizeLookup(CustomItemAdapter.this));
            $this$null.setLayoutManager(layoutManager);
            $this$null.setAdapter(adapter);
        }
    };

    /**
     * Static accessor that SpanSizeLookup uses to reach an owner's adapter.
     */
    public static final CustomAdapter getAdapter(CustomItemAdapter owner) {
        return owner.adapter;
    }

    public abstract void onBindItem(CustomViewHolder holder, int position);

    public abstract CustomViewHolder onCreateItem(ViewGroup parent, int layout);

    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);

    public abstract Object getChangePayload(Object oldItem, Object newItem);

    public final DiffUtil.ItemCallback<Object> getDiffCallback() {
        return diffCallback;
    }

    public final Object getItem(int position) {
        return adapter.getItem(position);
    }

    /**
     * Every row reports type 0 unless a subclass overrides this.
     */
    public int getItemType(int position) {
        return 0;
    }

    /**
     * Only the grid initializer has a getter; the linear one is read through its public field.
     */
    public Function1<RecyclerView, Unit> getGridInitializer() {
        return gridLayoutInit;
    }

    public final void addCustomView(@NonNull CustomAdapter.CustomView customView) {
        adapter.addCustomView(customView);
    }

    /**
     * The payloads list is ignored. Binding always goes through the adapter's onBindItem with just
     * the holder and position.
     */
    public void bindItem(CustomViewHolder holder, int position, List<Object> payloads) {
        adapter.onBindItem(holder, position);
    }

    public final void submitList(List<? extends Object> list) {
        adapter.submitList(list);
    }
}
