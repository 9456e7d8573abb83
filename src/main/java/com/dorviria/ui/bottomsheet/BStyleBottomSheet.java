/*
 * Shows a list bottom sheet whose rows are built from a parcelable Param. Companion.create fills a
 * fresh Param through a block and packs it into a Bundle under "argument_param". The sheet reads
 * its param back lazily, and the anonymous adapter reads the item list from it for count, binding
 * and clicks. A row click passes the position and the sheet to that item's listener, and views
 * found by id are cached until the view is destroyed.
 */
package com.dorviria.ui.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;
import com.dorviria.ui.bottomsheet.viewholder.BStyleViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import listsheet.ListBottomSheet;
import viewext.ViewExtensions;

public final class BStyleBottomSheet extends ListBottomSheet<BStyleViewHolder> {

    public static final Companion companion = new Companion(null);
    /**
     * Resolved on the first getParam call; every later paramOf call returns the same Param, so
     * edits to its list are seen by the adapter.
     */
    public final Lazy paramLazy;
    /**
     * Maps a view id to the view found for it; emptied in onDestroyView so views from an old
     * hierarchy are not returned.
     */
    public Map _$_findViewCache;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The block runs before the Param is put in the Bundle, so items added with addItem inside
         * it are part of the stored argument. A null block throws from the not-null check.
         */
        public final BStyleBottomSheet create(Function1 block) {
            Intrinsics.checkNotNullParameter(block, "initial");
            BStyleBottomSheet bStyleBottomSheet = new BStyleBottomSheet();
            Pair[] pairArr = new Pair[1];
            Param param = new Param(null, 1, null);
            block.invoke(param);
            pairArr[0] = TuplesKt.to("argument_param", param);
            bStyleBottomSheet.k3(BundleKt.bundleOf(pairArr));
            return bStyleBottomSheet;
        }
    }

    public BStyleBottomSheet() {
        this._$_findViewCache = new LinkedHashMap();
        // The sheet's param is read lazily from the fragment arguments.
        this.paramLazy = LazyKt.lazy(() -> (Param) argumentParamOf(this));
    }

    public static final BasicBottomSheet.Param argumentParamOf(BStyleBottomSheet sheet) {
        return sheet.getArgumentParam();
    }

    public static final Param paramOf(BStyleBottomSheet sheet) {
        return sheet.getParam();
    }

    /**
     * The lazy initializer casts the stored argument to Param, so an argument of another type
     * throws ClassCastException on the first call.
     */
    public final Param getParam() {
        return (Param) paramLazy.getValue();
    }

    @Override
    public void clearCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    /**
     * A cached view is returned first; otherwise the id is looked up in the view from B1() and
     * only a non-null result is cached, so a miss or a null from B1() returns null and is retried
     * on the next call.
     */
    @Override
    public View findView(int viewId) {
        Map map = this._$_findViewCache;
        View view = (View) map.get(Integer.valueOf(viewId));
        if(view == null) {
            View B1 = B1();
            if(B1 != null) {
                view = B1.findViewById(viewId);
                if(view != null) {
                    map.put(Integer.valueOf(viewId), view);
                } else {
                    view = null;
                }
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void bindContent(View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        super.bindContent(view, parent);
        // findView returns null when the id is not found, and the check then throws, so the layout
        // must contain R.id.recyclerView by the time bindContent runs.
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        ViewExtensions.applySpacing(recyclerView, 0, 0, 0, 0, 15, null);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new RecyclerView.Adapter() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bind((BStyleViewHolder) holder, position);
            }

            public void bind(BStyleViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                holder.bind((BStyleViewHolder.Item) paramOf(BStyleBottomSheet.this).getItems().get(position));
                View itemView = holder.itemView;
                // The click lambda captures the sheet and looks the item up again by position when
                // the click happens, not at bind time.
                BStyleBottomSheet sheet = BStyleBottomSheet.this;
                // A click hands the item's position and this sheet to the item's listener.
                itemView.setOnClickListener(view -> ((Item) paramOf(sheet).getItems().get(position)).getListener().invoke(position, sheet));
            }

            @Override
            public BStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                return BStyleViewHolder.companion.create(parent);
            }

            @Override
            public int getItemCount() {
                return paramOf(BStyleBottomSheet.this).getItems().size();
            }
        };
    }

    /**
     * Carries the item list as the sheet's argument; equality, hash and string form depend only on
     * that list.
     */
    public static final class Param extends BasicBottomSheet.Param {

        public static final Parcelable.Creator<Param> CREATOR = new ParamCreator();
        public final List items;

        // Default-argument constructor: bit 0 of the mask selects an empty list.
        public Param(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? new ArrayList() : list);
        }

        /**
         * Keeps the list passed in rather than a copy, so addItem and later changes act on the
         * caller's list; a null list throws.
         */
        public Param(List list) {
            super(null, false, null, null, 0, 31, null);
            Intrinsics.checkNotNullParameter(list, "item");
            this.items = list;
        }

        /**
         * Creates an Item with the default listener, lets the block configure it, then appends it,
         * so the order of addItem calls is the row order.
         */
        public final void addItem(Function1 block) {
            Intrinsics.checkNotNullParameter(block, "initial");
            List list = this.items;
            Item item = new Item();
            block.invoke(item);
            list.add(item);
        }

        public final List getItems() {
            return this.items;
        }

        public boolean equals(Object object) {
            if(this == object) {
                return true;
            }
            if(!(object instanceof Param)) {
                return false;
            }
            return Intrinsics.areEqual(this.items, ((Param) object).items);
        }

        public int hashCode() {
            return this.items.hashCode();
        }

        public String toString() {
            return "Param(item=" + this.items + ")";
        }

        /**
         * Writes the count and then each item; for example, two items give the int 2 followed by
         * each item's single marker int.
         */
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            List list = this.items;
            parcel.writeInt(list.size());
            for(Object obj : list) {
                ((Item) obj).writeToParcel(parcel, i);
            }
        }

        public static final class ParamCreator implements Parcelable.Creator<Param> {
            @Override
            public final Param createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The first int is the item count; a negative count makes the ArrayList
                // constructor throw IllegalArgumentException before any item is read.
                int readInt = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                for(int i = 0; i != readInt; i++) {
                    arrayList.add(Item.CREATOR.createFromParcel(parcel));
                }
                return new Param(arrayList);
            }

            @Override
            public final Param[] newArray(int i) {
                return new Param[i];
            }
        }
    }

    /**
     * A row entry whose click listener takes the position and the sheet; it stays NoOpItemListener
     * until setListener replaces it.
     */
    public static final class Item extends BStyleViewHolder.Item {

        public static final Parcelable.Creator<Item> CREATOR = new ItemCreator();
        public Function2 listener;

        public Item() {
            super(null, false, 0, 7, null);
            this.listener = NoOpItemListener.INSTANCE;
        }

        public final Function2 getListener() {
            return this.listener;
        }

        // The listener is not parcelable; only a marker value is written.
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(1);
        }

        public final void setListener(Function2 listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
        }

        public static final class ItemCreator implements Parcelable.Creator<Item> {
            @Override
            public Item createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the marker so the next item starts at the right place; the restored
                // Item holds only constructor defaults, so listeners set before parceling are not
                // restored.
                parcel.readInt();
                return new Item();
            }

            @Override
            public Item[] newArray(int i) {
                return new Item[i];
            }
        }
    }
}
