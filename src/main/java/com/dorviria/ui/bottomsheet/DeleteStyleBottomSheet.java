/*
 * Shows a list bottom sheet whose rows can each be clicked or deleted. Companion.create fills a
 * fresh Param through a block and stores it in the fragment arguments under "argument_param".
 * getParam reads it back once, and the Adapter class reads the item list from it for count and
 * binding, wiring ItemClickAction and DeleteAction to each row. DeleteAction removes entries from
 * that same list, so the Param's list is state shared by sheet, adapter and actions, and views
 * found by id are cached until the view is destroyed.
 */
package com.dorviria.ui.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;
import com.dorviria.ui.bottomsheet.viewholder.DeleteStyleViewHolder;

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

public final class DeleteStyleBottomSheet extends ListBottomSheet<DeleteStyleViewHolder> {

    public static final Companion companion = new Companion(null);
    /**
     * Resolved on the first getParam call; later calls return the same Param, whose list the
     * adapter reads and DeleteAction edits.
     */
    public final Lazy paramLazy;
    /**
     * Maps view ids to views found under getView(); emptied in onDestroyView so views from a
     * destroyed hierarchy are not returned.
     */
    public Map _$_findViewCache;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The block runs before the Param goes into the Bundle, so items added inside it are
         * already in the arguments when setArguments is called.
         */
        public final DeleteStyleBottomSheet create(Function1 block) {
            Intrinsics.checkNotNullParameter(block, "initial");
            DeleteStyleBottomSheet bottomSheet = new DeleteStyleBottomSheet();
            Pair[] pairArr = new Pair[1];
            Param param = new Param(null, 1, null);
            block.invoke(param);
            pairArr[0] = TuplesKt.to("argument_param", param);
            bottomSheet.setArguments(BundleKt.bundleOf(pairArr));
            return bottomSheet;
        }
    }

    public DeleteStyleBottomSheet() {
        this._$_findViewCache = new LinkedHashMap();
        // The sheet's param is read lazily from the fragment arguments.
        this.paramLazy = LazyKt.lazy(() -> (Param) argumentParamOf(this));
    }

    public static final BasicBottomSheet.Param argumentParamOf(DeleteStyleBottomSheet sheet) {
        return sheet.getArgumentParam();
    }

    public static final Param paramOf(DeleteStyleBottomSheet sheet) {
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

    /**
     * super runs first, then the cache is emptied so the next view starts with fresh lookups.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public View findView(int viewId) {
        // Only hits are cached. A miss, or a call while getView() returns null, yields null and is
        // retried next time.
        Map map = this._$_findViewCache;
        View view = (View) map.get(Integer.valueOf(viewId));
        if(view == null) {
            View B1 = getView();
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
        // The not-null check throws if the layout has no R.id.recyclerView or if getView() still
        // returns null.
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        androidx.core.view.ViewKt.updatePadding(recyclerView, recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The new Adapter holds this sheet and reads its Param on every count and bind.
        return new Adapter(this);
    }

    /**
     * Holds the mutable item list; equality, hash and string form depend only on it.
     */
    public static final class Param extends BasicBottomSheet.Param {

        public static final Parcelable.Creator<Param> CREATOR = new ParamCreator();
        public final List items;

        /**
         * Stores the given list itself, so later addItem calls and removals by DeleteAction change
         * that list; a null list throws.
         */
        public Param(List list) {
            super(null, false, null, null, 0, 31, null);
            Intrinsics.checkNotNullParameter(list, "items");
            this.items = list;
        }

        // Default-argument constructor: bit 0 of the mask selects an empty list.
        public Param(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? new ArrayList() : list);
        }

        /**
         * Builds an Item with no-op listeners, lets the block set it up, then appends it, so call
         * order is row order.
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
            return "Param(items=" + this.items + ")";
        }

        /**
         * Writes the count, then one marker int per item; for example, three items give 3 followed
         * by three marker ints.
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
                // A negative count throws from the ArrayList constructor; otherwise exactly that
                // many items are read.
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
     * A row entry with a click listener and a delete listener, each taking the position and the
     * sheet and starting as a no-op.
     */
    public static final class Item extends DeleteStyleViewHolder.Item {

        public static final Parcelable.Creator<Item> CREATOR = new ItemCreator();
        public Function2 onItemClick;
        public Function2 onDelete;

        public Item() {
            super();
            this.onItemClick = NoOpItemClickListener.INSTANCE;
            this.onDelete = NoOpDeleteListener.INSTANCE;
        }

        public final Function2 getOnItemClick() {
            return this.onItemClick;
        }

        public final Function2 getOnDelete() {
            return this.onDelete;
        }

        // The listeners are not parcelable; only a marker value is written.
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(1);
        }

        public final void setOnItemClick(Function2 listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.onItemClick = listener;
        }

        public final void setOnDelete(Function2 listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.onDelete = listener;
        }

        public static final class ItemCreator implements Parcelable.Creator<Item> {
            @Override
            public Item createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the marker so the next item starts at the right place; the new Item holds
                // only constructor defaults, so listeners set before parceling are lost.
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
