package customlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

/**
 * The list library's adapter: the owner's regular items mixed with custom items (a footer, a header) that
 * ItemPositionHelper places by adapter position. A custom view's type is its layout, which this adapter inflates and
 * hands to the view to bind; every other row is created and bound by the owner, at its position among the regular
 * items.
 */
public final class CustomAdapter extends ListAdapter<Object, CustomViewHolder> implements ListSubmitter {

    /** An item that is not one of the owner's: it has an id and a place in a list of a given size. */
    public abstract static class CustomItem {
        public final int customId;

        protected CustomItem(int customId) {
            this.customId = customId;
        }

        public int getCustomId() {
            return customId;
        }

        public abstract int toAdapterPosition(int size);
    }

    /** A custom item shown from its layout (its id). */
    public abstract static class CustomView extends CustomItem {
        protected CustomView(int layout) {
            super(layout);
        }

        public abstract void bindView(@NonNull View view);
    }

    static final class CustomViewRow extends CustomViewHolder {
        CustomViewRow(View itemView) {
            super(itemView);
        }
    }

    public final CustomItemAdapter owner;
    public final ItemPositionHelper helper = new ItemPositionHelper(this);

    public CustomAdapter(CustomItemAdapter owner) {
        super(owner.getDiffCallback());
        this.owner = owner;
    }

    @Override
    public void submit(List<? extends Object> list) {
        super.submitList((List<Object>) list);
    }

    /** Shows the owner's regular items, with the custom items in their places. */
    @Override
    public void submitList(List list) {
        helper.setItems((List<?>) list);
    }

    public void addCustomView(@NonNull CustomView customView) {
        helper.upsertCustomItem(customView);
    }

    /** The regular item at its position among the regular items. */
    @Override
    public Object getItem(int position) {
        return helper.getItemAt(position);
    }

    public boolean isFullSpan(int position) {
        return getCurrentList().get(position) instanceof CustomItem;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getCurrentList().get(position);
        return item instanceof CustomItem ? ((CustomItem) item).getCustomId() : owner.getItemType(helper.getCustomOffset(position));
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (Object item : getCurrentList()) {
            if (item instanceof CustomView && ((CustomView) item).getCustomId() == viewType) {
                return withHelper(new CustomViewRow(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)));
            }
        }
        return withHelper(owner.onCreateItem(parent, viewType));
    }

    private CustomViewHolder withHelper(CustomViewHolder holder) {
        holder.setHelper(helper);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        Object item = getCurrentList().get(position);
        if (item instanceof CustomView) {
            ((CustomView) item).bindView(holder.itemView);
        } else {
            owner.bindItem(holder, position, null);
        }
    }

    /** Binds a regular row: the owner gets its position among the regular items. */
    public void onBindItem(CustomViewHolder holder, int position) {
        owner.onBindItem(holder, helper.getCustomOffset(position));
    }
}
