/*
 * Keeps the combined row list the adapter shows: regular items plus custom items, each custom item
 * placed at the index its toAdapterPosition returns for a given total count. Lookups translate
 * between combined positions and positions among regular items. Both setItems and upsertCustomItem
 * mutate the shared lists in place and then hand a fresh copy to the ListSubmitter.
 */
package customlist;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPositionHelper {

    public static final Companion Companion = new Companion();

    public final List<Object> items;
    public final List<CustomAdapter.CustomItem> customItems;
    public final ListSubmitter listener;

    public ItemPositionHelper(ListSubmitter listener, List<Object> currentList,
            List<CustomAdapter.CustomItem> customItems) {
        Intrinsics.checkNotNullParameter(listener, "adapter");
        Intrinsics.checkNotNullParameter(currentList, "currentList");
        Intrinsics.checkNotNullParameter(customItems, "customItems");
        this.listener = listener;
        this.items = currentList;
        this.customItems = customItems;
    }

    /**
     * Starts with two empty lists owned by this helper.
     */
    public ItemPositionHelper(ListSubmitter listener) {
        this(listener, new ArrayList<>(), new ArrayList<>());
    }

    public final Pair<Integer, Object> getPositionPair(int position) {
        // Custom items pair with 0; regular items pair with their position among regular items.
        return this.items.get(position) instanceof CustomAdapter.CustomItem
                ? TuplesKt.to(0, this.items.get(position))
                : TuplesKt.to(this.getCustomOffset(position), this.items.get(position));
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final int getCustomId(int position) {

        Object item = this.items.get(position);
        // -1 marks a regular item.
        return item instanceof CustomAdapter.CustomItem ? ((CustomAdapter.CustomItem) item).getCustomId() : -1;
    }

    public final Object getItemAt(int position) {
        // Rebuilds a filtered list on every call, so position counts regular items only. An
        // out-of-range position throws from get.
        List<Object> destination = new ArrayList<>();
        for (Object element : this.items) {
            if (!(element instanceof CustomAdapter.CustomItem)) {
                destination.add(element);
            }
        }

        return destination.get(position);
    }

    // Position among the regular items: subtracts the custom items placed before it.
    public final int getCustomOffset(int position) {
        List<Integer> customPositions =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.customItems, 10));
        for (CustomAdapter.CustomItem item : this.customItems) {
            // Each custom item's slot is computed from the current combined size.
            customPositions.add(item.toAdapterPosition(this.items.size()));
        }

        List<Integer> destination = new ArrayList<>();
        for (Integer element : customPositions) {
            if (element < position) {
                destination.add(element);
            }
        }

        // Example: custom slots 1 and 4 with position 5 count two earlier slots, so the result is
        // 3.
        return position - destination.size();
    }

    public final void upsertCustomItem(@NonNull CustomAdapter.CustomItem customItem) {
        CustomAdapter.CustomItem target = null;

        for (CustomAdapter.CustomItem it : customItems) {
            // Two custom items count as the same when they claim the same index for a total one
            // larger than the current count.
            if (it.toAdapterPosition(getItemCount() + 1) == customItem.toAdapterPosition(getItemCount() + 1)) {
                target = it;
                break;
            }
        }

        if (target == null) {
            customItems.add(customItem);
            // A new entry goes in at the index it claims for the enlarged list. For a
            // BindableCustomView that is getItemCount(), the end.
            items.add(customItem.toAdapterPosition(getItemCount() + 1), customItem);
        } else {
            int position = customItems.indexOf(target);

            customItems.set(position, customItem);
            // Replacing overwrites the slot computed from the current count, so the size stays
            // unchanged.
            items.set(customItem.toAdapterPosition(getItemCount()), customItem);
        }
        listener.submit(CollectionsKt.toList(items));
    }

    public final void setItems(List<? extends Object> list) {

        items.clear();
        // Regular items are replaced wholesale, and custom items are then re-inserted one by one.
        items.addAll(list);

        for (CustomAdapter.CustomItem customItem : customItems) {
            // Each slot uses the final combined size. Example: 3 regular items and one
            // BindableCustomView give slot 3, the end.
            int position = customItem.toAdapterPosition(list.size() + customItems.size());
            items.add(position, customItem);
        }

        listener.submit(CollectionsKt.toList(items));
    }

    public static final class Companion {
    }
}
