/*
 * RecyclerView adapter for ChildCategoryPosition items. Every row is inflated from
 * CategoryExtraListItemBinding into a LabelHolder that shares one listener. submitList replaces
 * the whole list and redraws it. updateSelection colours one index as selected and every other
 * item with a second colour, then redraws everything. setListener must be called before the first
 * view holder is created.
 */
package sidemenu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategoryExtraListItemBinding;

import sidemenu.categories.ChildCategoryPosition;

import kotlin.collections.CollectionsKt;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.menu.ui.LabelHolder;

import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import settings.PairAccessors;

public final class CategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The adapter's own list. submitList copies the caller's elements into it instead of keeping
     * the caller's list.
     */
    public final List<ChildCategoryPosition> items = new ArrayList();
    /**
     * Unset until setListener is called, and read in onCreateViewHolder.
     */
    public PairAccessors listener;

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
        // Ids are only consulted when stable ids are enabled. Two items with equal hash codes
        // would share an id.
        return items.get(i).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holders that are not LabelHolder are left unbound, although onCreateViewHolder only ever
     * creates LabelHolder.
     */
    public void bindItem(@NonNull BaseViewHolder baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        if (baseViewHolder instanceof LabelHolder) {
            ((LabelHolder) baseViewHolder).bindItem(i, items.get(i));
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        CategoryExtraListItemBinding inflate = CategoryExtraListItemBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        PairAccessors pairAccessors = this.listener;
        // Throws UninitializedPropertyAccessException when setListener has not been called, so the
        // null assignment is never used.
        if (pairAccessors == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            pairAccessors = null;
        }
        return new LabelHolder(inflate, pairAccessors);
    }

    /**
     * Clears and refills the list, then redraws everything without diffing. An empty list clears
     * the view.
     */
    public final void submitList(@NonNull List<ChildCategoryPosition> list) {
        Intrinsics.checkNotNullParameter(list, "l");
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void setListener(@NonNull PairAccessors pairAccessors) {
        Intrinsics.checkNotNullParameter(pairAccessors, "l");
        listener = pairAccessors;
    }

    // highlights the item at the given index and resets the color of all others
    public final void updateSelection(int i) {
        // Counts indices by hand. throwCountOverflow fires only if the counter wraps negative past
        // Integer.MAX_VALUE.
        Iterator<ChildCategoryPosition> it = items.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            int intValue = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwCountOverflow();
            }
            ChildCategoryPosition childCategoryPosition = it.next();
            // For example, updateSelection(1) on three items gives item 1 the selected colour and
            // items 0 and 2 the other one. An out-of-range index such as -1 gives every item the
            // unselected colour.
            if (i == i2) {
                childCategoryPosition.setPosition(R.color.categories_item_selected);
            } else {
                childCategoryPosition.setPosition(R.color.categories_menu_tooth_text_color);
            }
            i2 = intValue;
        }
        notifyDataSetChanged();
    }
}
