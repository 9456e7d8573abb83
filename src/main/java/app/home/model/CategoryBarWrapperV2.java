/*
 * Wraps a goods list result as a category bar row and turns its category list into crumb item
 * rows. getCategoryItems wraps each category, getVisibleCategories keeps the first
 * getMaxVisibleCount of them, and hasMoreCategories compares the unwrapped list against the same
 * limit, so the bar and its "more" state agree. Equality and hashing depend only on the wrapped
 * result.
 */
package app.home.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.goods.RtnGoodsListDataResult;

import java.util.ArrayList;
import java.util.List;

import app.list.LimitProvider;
import kotlin.collections.CollectionsKt;

public final class CategoryBarWrapperV2 implements LimitProvider {

    /**
     * Every category method re-reads the category list from this result on each call, so nothing
     * is cached.
     */
    public final GoodsListResult result;
    /**
     * The cap is read through getMaxVisibleCount by both getVisibleCategories and
     * hasMoreCategories.
     */
    public static final int MAX_VISIBLE_CATEGORIES = 8;
    public static final CategoryBarWrapperV2.Companion Companion = new CategoryBarWrapperV2.Companion(null);

    @Override
    public int getViewType() {
        return 1001;
    }

    public CategoryBarWrapperV2(GoodsListResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    public final GoodsListResult getResult() {
        return this.result;
    }

    /**
     * Wraps each category crumb in a CategoryCrumbItem, keeping their order. Missing data or a
     * missing category list gives CollectionsKt.emptyList().
     */
    public final List<LimitProvider> getCategoryItems() {
        RtnGoodsListDataResult rtnGoodsData = this.result.getRtnGoodsData();
        List<CategoryCrumbsResult> categoryList;
        List<LimitProvider> items;
        if (rtnGoodsData != null && (categoryList = rtnGoodsData.getCategoryList()) != null) {
            // collectionSizeOrDefault presizes the list to the category count, because a List is a
            // Collection; the 10 applies only to iterables that are not collections.
            items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryList, 10));
            for (CategoryCrumbsResult category : categoryList) {
                items.add(new CategoryCrumbItem(category));
            }
        } else {
            items = null;
        }
        return items == null ? CollectionsKt.emptyList() : items;
    }

    public final List<LimitProvider> getVisibleCategories() {
        // Builds the full wrapped list first, then filters it by position.
        List<LimitProvider> items = this.getCategoryItems();
        ArrayList<LimitProvider> visible = new ArrayList<>();
        int index = 0;
        for (LimitProvider item : items) {
            int nextIndex = index + 1;
            // Guards the index counter: if it wrapped past Integer.MAX_VALUE, the call throws
            // instead of misplacing items.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // The loop walks every item but keeps only indexes 0 to 7, so 5 items are all kept.
            if (index < this.getMaxVisibleCount()) {
                visible.add(item);
            }
            index = nextIndex;
        }
        return visible;
    }

    /**
     * For example, 12 categories show the first 8, and hasMoreCategories returns true.
     */
    public final int getMaxVisibleCount() {
        return MAX_VISIBLE_CATEGORIES;
    }

    public final boolean hasMoreCategories() {
        RtnGoodsListDataResult rtnGoodsData = this.result.getRtnGoodsData();
        List<CategoryCrumbsResult> categoryList = rtnGoodsData != null ? rtnGoodsData.getCategoryList() : null;
        if (categoryList == null) {
            categoryList = CollectionsKt.emptyList();
        }
        // Compares the unwrapped list size, so 8 categories give false and 9 give true.
        return categoryList.size() > this.getMaxVisibleCount();
    }

    public String toString() {
        return "CategoryBarWrapperV2(result=" + this.result + ")";
    }

    /**
     * Matches equals, which compares only result.
     */
    public int hashCode() {
        return this.result.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryBarWrapperV2)) {
            return false;
        }
        CategoryBarWrapperV2 it = (CategoryBarWrapperV2) other;
        return Intrinsics.areEqual(this.result, it.result);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
