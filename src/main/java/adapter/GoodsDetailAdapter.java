package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * List adapter of the goods detail and purchase screens. Each item names its layout (which is also
 * its view type) and creates the holder for it; a holder is bound with its position and item.
 * Items can be grouped in sections: a section key (a section object, or an item already in the
 * list) owns the block of items last given for it, which updateSection replaces in place.
 */
public class GoodsDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * One row of the list, or (with no layout) a section object that adds its rows to the adapter.
     * The layout resource doubles as the view type.
     */
    public abstract static class AdapterItem {
        public int layoutId;

        public AdapterItem(int layoutId) {
            this.layoutId = layoutId;
        }

        public AdapterItem() {
            this(0);
        }

        public int getLayoutRes() {
            return this.layoutId;
        }

        public int getLayoutId() {
            return getLayoutRes();
        }

        public BaseViewHolder createViewHolder(View view) {
            return onCreateViewHolder(view);
        }

        /** A row that only supplies a fixed layout (a header) holds no data: its holder binds nothing. */
        public BaseViewHolder onCreateViewHolder(View view) {
            return new BaseViewHolder<Object>(view) {
                @Override
                public void bind(int i, Object item) {
                }
            };
        }

        /** Binds the row; an item that reacts to a payload (a partial update) overrides this or onBindViewHolder. */
        public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads, GoodsDetailAdapter adapter) {
            onBindViewHolder(viewHolder, position, payloads, adapter);
        }

        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads, GoodsDetailAdapter adapter) {
            ((BaseViewHolder) viewHolder).bind(position, this);
        }
    }

    public abstract static class Item extends AdapterItem {
        public Item(int layoutId) { super(layoutId); }
        public Item() { super(); }
    }

    public abstract static class LayoutItem extends AdapterItem {
        public LayoutItem(int layoutId) { super(layoutId); }
        public LayoutItem() { super(); }
    }

    public abstract static class BaseItem extends AdapterItem {
        public BaseItem(int layoutId) { super(layoutId); }
        public BaseItem() { super(); }
    }

    public abstract static class SectionItem extends AdapterItem {
        public SectionItem(int layoutId) { super(layoutId); }
        public SectionItem() { super(); }
    }

    public abstract static class Section extends AdapterItem {
        public Section(int layoutId) { super(layoutId); }
        public Section() { super(); }
    }

    public abstract static class GoodsDetailItem extends AdapterItem {
        public GoodsDetailItem(int layoutId) { super(layoutId); }
        public GoodsDetailItem() { super(); }
    }

    public abstract static class BaseSection extends AdapterItem {
        public BaseSection(int layoutId) { super(layoutId); }
        public BaseSection() { super(); }
    }

    public abstract static class BaseAdapterItem extends AdapterItem {
        public BaseAdapterItem(int layoutId) { super(layoutId); }
        public BaseAdapterItem() { super(); }
    }

    public abstract static class ItemSection extends AdapterItem {
        public ItemSection(int layoutId) { super(layoutId); }
        public ItemSection() { super(); }
    }

    public abstract static class CustomItem extends AdapterItem {
        public CustomItem(int layoutId) { super(layoutId); }
        public CustomItem() { super(); }
    }

    public abstract static class SimpleItem extends AdapterItem {
        public SimpleItem(int layoutId) { super(layoutId); }
        public SimpleItem() { super(); }
    }

    public abstract static class SectionBase extends AdapterItem {
        public SectionBase(int layoutId) { super(layoutId); }
        public SectionBase() { super(); }
    }

    public abstract static class ViewItem extends AdapterItem {
        public ViewItem(int layoutId) { super(layoutId); }
        public ViewItem() { super(); }
    }

    public abstract static class ItemBuilder extends AdapterItem {
        public ItemBuilder(int layoutId) { super(layoutId); }
        public ItemBuilder() { super(); }
    }

    public abstract static class ItemBinder extends AdapterItem {
        public ItemBinder(int layoutId) { super(layoutId); }
        public ItemBinder() { super(); }
    }

    public abstract static class ItemBase extends AdapterItem {
        public ItemBase(int layoutId) { super(layoutId); }
        public ItemBase() { super(); }
    }

    public abstract static class ItemAdapter extends AdapterItem {
        public ItemAdapter(int layoutId) { super(layoutId); }
        public ItemAdapter() { super(); }
    }

    public abstract static class SectionGroup extends AdapterItem {
        public SectionGroup(int layoutId) { super(layoutId); }
        public SectionGroup() { super(); }
    }

    public abstract static class SectionBinder extends AdapterItem {
        public SectionBinder(int layoutId) { super(layoutId); }
        public SectionBinder() { super(); }
    }

    public abstract static class LayoutSection extends AdapterItem {
        public LayoutSection(int layoutId) { super(layoutId); }
        public LayoutSection() { super(); }
    }

    public abstract static class DetailItem extends AdapterItem {
        public DetailItem(int layoutId) { super(layoutId); }
        public DetailItem() { super(); }
    }

    public abstract static class AbstractItem extends AdapterItem {
        public AbstractItem(int layoutId) { super(layoutId); }
        public AbstractItem() { super(); }
    }

    public final List<AdapterItem> items;
    /** Items registered as the holder makers of their layouts, for rows not yet in the list. */
    public final Map<Integer, AdapterItem> registered = new HashMap<>();
    /** The block of items each section key last received through updateSection. */
    public final Map<Object, List<AdapterItem>> sections = new HashMap<>();
    /** When false, addItem tells the view nothing; the owner dispatches its own changes. */
    public boolean notifyEnable = true;

    public GoodsDetailAdapter(List<? extends AdapterItem> items) {
        this.items = new ArrayList<>();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public GoodsDetailAdapter() {
        this((List<? extends AdapterItem>) null);
    }

    /** Bit 0 of mask means items was omitted: the list starts empty. */
    public GoodsDetailAdapter(List<? extends AdapterItem> items, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : items);
    }

    public final List<AdapterItem> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getLayoutId();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // A section has no layout of its own (its rows follow it): a blank view holds its
            // place and nothing is bound to it.
            return new BaseViewHolder<Object>(new View(parent.getContext())) {
                @Override
                public void bind(int i, Object item) {
                }
            };
        }
        for (AdapterItem item : this.items) {
            if (item.getLayoutId() == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return item.createViewHolder(view);
            }
        }
        AdapterItem maker = this.registered.get(viewType);
        if (maker != null) {
            return maker.createViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        throw new IllegalStateException("No item with layout " + viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position, this.items.get(position));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        this.items.get(position).bindViewHolder(holder, position, payloads, this);
    }

    public final int indexOf(Object item) {
        return this.items.indexOf(item);
    }

    public final int indexOfItem(Object item) {
        return indexOf(item);
    }

    public final void setItems(List<?> newItems) {
        this.items.clear();
        this.sections.clear();
        if (newItems != null) {
            for (Object item : newItems) {
                this.items.add((AdapterItem) item);
            }
        }
        notifyDataSetChanged();
    }

    public final void clear() {
        setItems(null);
    }

    public final void clearItems() {
        setItems(null);
    }

    /** Registers item as the holder maker of its layout. */
    public final void registerItem(AdapterItem item) {
        this.registered.put(item.getLayoutId(), item);
    }

    /** Appends item and hands it back, so that a caller can go on building it. */
    public final <T extends AdapterItem> T addItem(T item) {
        this.items.add(item);
        if (notifyEnable) notifyItemInserted(this.items.size() - 1);
        return item;
    }

    /** Inserts item right after anchor; at the end when anchor is not in the list. */
    public final void addItemAfter(Object anchor, AdapterItem item) {
        insertItems(anchor, java.util.Collections.singletonList(item));
    }

    public final void addItems(List<? extends AdapterItem> newItems) {
        int start = this.items.size();
        this.items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /** Inserts newItems right after anchor; after the end of the list when anchor is not in it. */
    public final void insertItems(Object anchor, List<? extends AdapterItem> newItems) {
        int index = this.items.indexOf(anchor);
        int start = index < 0 ? this.items.size() : index + 1;
        this.items.addAll(start, newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public final void removeItem(Object item) {
        int index = this.items.indexOf(item);
        if (index >= 0) {
            this.items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public final void hideItem(Object item) {
        removeItem(item);
    }

    public final void replaceItem(Object oldItem, AdapterItem newItem) {
        replaceItem(this.items.indexOf(oldItem), newItem);
    }

    public final void replaceItem(int index, AdapterItem newItem) {
        if (index >= 0 && index < this.items.size()) {
            this.items.set(index, newItem);
            notifyItemChanged(index);
        }
    }

    /**
     * Replaces the block that key owns with newItems, in the same place. A key without a block
     * that is itself in the list gets the block right after it; otherwise it goes at the end.
     */
    public final void updateSection(Object key, List<? extends AdapterItem> newItems) {
        List<AdapterItem> old = this.sections.get(key);
        int start = -1;
        if (old != null) {
            for (AdapterItem item : old) {
                int index = this.items.indexOf(item);
                if (index >= 0 && (start < 0 || index < start)) {
                    start = index;
                }
            }
            int removed = 0;
            for (AdapterItem item : old) {
                if (this.items.remove(item)) {
                    removed++;
                }
            }
            if (start >= 0 && removed > 0) {
                notifyItemRangeRemoved(start, removed);
            }
        }
        if (start < 0) {
            int index = this.items.indexOf(key);
            start = index < 0 ? this.items.size() : index + 1;
        }
        start = Math.min(start, this.items.size());
        List<AdapterItem> block = new ArrayList<>(newItems);
        this.items.addAll(start, block);
        this.sections.put(key, block);
        notifyItemRangeInserted(start, block.size());
    }

    /** A section hands over its loading spacer once its content is built: the spacer leaves the list. */
    public final void setSpacer(AdapterItem spacer) {
        removeItem(spacer);
    }

    public final void setSectionItems(Object key, List<? extends AdapterItem> newItems) {
        updateSection(key, newItems);
    }

    public final void replaceSectionItems(Object key, List<? extends AdapterItem> newItems) {
        updateSection(key, newItems);
    }

    public final void submitSection(Object key, List<? extends AdapterItem> newItems) {
        updateSection(key, newItems);
    }

    /** Removes the block that key owns, and key itself when it is in the list. */
    public final void removeSection(Object key) {
        List<AdapterItem> old = this.sections.remove(key);
        if (old != null) {
            for (AdapterItem item : old) {
                removeItem(item);
            }
        }
        removeItem(key);
    }

    public final void notifyItemChanged(Object item) {
        int index = this.items.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public final void notifyItemChanged(Object item, Object payload) {
        int index = this.items.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index, payload);
        }
    }

    public final void notifyDataChanged(Object item) {
        notifyItemChanged(item);
    }

    public final void notifyItem(Object item) {
        notifyItemChanged(item);
    }

    public final void refreshItem(Object item) {
        notifyItemChanged(item);
    }

    public final void refreshItem(Object item, Object payload) {
        notifyItemChanged(item, payload);
    }

    public final void updateItem(Object item, Object payload) {
        notifyItemChanged(item, payload);
    }

    public final void updateItemPayload(Object item, Object payload) {
        notifyItemChanged(item, payload);
    }

    public final void notifyItemUpdated(Object item, Object payload) {
        notifyItemChanged(item, payload);
    }

    public final void notifyItemWithPayload(Object item, Object payload) {
        notifyItemChanged(item, payload);
    }

    public final void notifyUpdate(Object item, Object payload) {
        notifyItemChanged(item, payload);
    }
}
