/*
 * RecyclerView adapter for ParentInfoWrapper items. Every row is inflated from
 * CategoriesParentItemBinding and bound through a MenuItemViewHolder that shares the Accessors
 * listener given to the constructor. submitList replaces the contents and redraws all rows. Unlike
 * a lateinit listener, this one is required at construction, so holder creation cannot fail for a
 * missing listener.
 */
package sidemenu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoriesParentItemBinding;

import sidemenu.categories.ParentInfoWrapper;

import java.util.ArrayList;
import java.util.List;

import app.menu.ui.MenuItemViewHolder;

import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import settings.Accessors;

public final class SecondaryMenuAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    @NonNull
    public final Accessors listener;
    @NonNull
    public final List<ParentInfoWrapper> items = new ArrayList();

    public SecondaryMenuAdapter(@NonNull Accessors accessors) {
        Intrinsics.checkNotNullParameter(accessors, "listener");
        this.listener = accessors;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        bindItem(baseViewHolder, i);
    }

    @Override
    public int getItemViewType(int i) {
        return items.get(i).getViewType();
    }

    @Override
    public long getItemId(int i) {
        // Ids are only used when stable ids are enabled. Items with equal hash codes would share
        // an id.
        return items.get(i).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only MenuItemViewHolder rows are bound, and that is the only holder class this adapter
     * creates.
     */
    public void bindItem(@NonNull BaseViewHolder baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        if (baseViewHolder instanceof MenuItemViewHolder) {
            ((MenuItemViewHolder) baseViewHolder).bindItem(i, items.get(i));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        CategoriesParentItemBinding inflate = CategoriesParentItemBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new MenuItemViewHolder(inflate, listener);
    }

    /**
     * Clears and refills the list, then redraws every row without diffing. Passing an empty list
     * clears the view.
     */
    public final void submitList(@NonNull List<ParentInfoWrapper> list) {
        Intrinsics.checkNotNullParameter(list, "l");
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
