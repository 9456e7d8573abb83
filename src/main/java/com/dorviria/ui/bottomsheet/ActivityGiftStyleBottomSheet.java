/*
 * Shows a bottom sheet listing gift rows taken from a Param in the fragment arguments.
 * Companion.newInstance creates the Param, lets the caller add rows, and stores it in the
 * arguments. On first use, paramLazy casts the base class's param to this Param, and the adapter
 * reads its items for the count and for binding; rows get no click handling. A parcel holds a
 * count and one marker int per row, so a restored Param keeps its row count but each row comes
 * back as a new Item with the constructor's values.
 */
package com.dorviria.ui.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;
import com.dorviria.ui.bottomsheet.viewholder.ActivityGiftViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sheet.RecyclerBottomSheet;

public final class ActivityGiftStyleBottomSheet extends RecyclerBottomSheet<ActivityGiftViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Computed once, on the first getParam call; a base param of another type makes that call
     * throw ClassCastException.
     */
    public final Lazy paramLazy;
    /**
     * Id-to-view map, filled by findCachedViewById and emptied by clearCache after onDestroyView.
     */
    public Map viewCache;

    public final Param getParam() {
        return (Param) this.paramLazy.getValue();
    }

    public ActivityGiftStyleBottomSheet() {
        super();
        this.viewCache = new LinkedHashMap();

        // Reads the param from the fragment arguments on first use
        final class ParamInitializer extends Lambda implements Function0 {
            @Override
            public final ActivityGiftStyleBottomSheet.Param invoke() {
                return (ActivityGiftStyleBottomSheet.Param) ActivityGiftStyleBottomSheet.access$getBasicParam(ActivityGiftStyleBottomSheet.this);
            }

            public ParamInitializer() {
                super(0);
            }
        }
        this.paramLazy = LazyKt.lazy(new ParamInitializer());
    }

    @Override
    public void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views once the base onDestroyView has run, so stale views are not handed out.
        this.clearCache();
    }

    /**
     * Only non-null lookups from the getView() view are cached. A miss, or a null getView(), returns null
     * and retries on the next call.
     */
    @Override
    public View findCachedViewById(int id) {
        Map localMap = this.viewCache;
        View view = (View) localMap.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    localMap.put(id, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new RecyclerView.Adapter() {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // onCreateViewHolder always returns an ActivityGiftViewHolder, so this cast holds.
                bindItem((ActivityGiftViewHolder) holder, position);
            }

            public void bindItem(ActivityGiftViewHolder holder, int position) {
                // Binds the item at the adapter position; no listener is attached to the row.
                holder.bind((Item) ActivityGiftStyleBottomSheet.access$getParamOf(ActivityGiftStyleBottomSheet.this).getItems().get(position));
            }

            @Override
            public ActivityGiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return ActivityGiftViewHolder.companion.create(parent);
            }

            @Override
            public int getItemCount() {
                // Reading the count runs paramLazy if it has not run yet.
                return ActivityGiftStyleBottomSheet.access$getParamOf(ActivityGiftStyleBottomSheet.this).getItems().size();
            }
        };
    }
    /**
     * equals and hashCode compare only the items list and ignore the base settings.
     */
    public static final class Param extends BasicBottomSheet.Param {
        public final List items;
        public static final Parcelable.Creator<Param> CREATOR = new ParamCreator();
        public final List getItems() {
            return this.items;
        }
        /**
         * Creates an Item, lets initial fill it, and then appends it, so rows follow call order.
         */
        public final void addItem(Function1 initial) {
            List items = this.items;
            Item item = new Item();
            initial.invoke(item);
            items.add(item);
        }
        public Param(List items) {
            super(null, false, null, null, 0, 31, null);
            this.items = items;
        }
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Param)) {
                return false;
            } else {
                Param param = (Param) other;
                return Intrinsics.areEqual(this.items, param.items);
            }
        }
        @Override
        public int hashCode() {
            return this.items.hashCode();
        }
        @Override
        public String toString() {
            return "Param(items=" + this.items + ")";
        }
        /**
         * Writes the count and then each item's marker, in the order ParamCreator reads them.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            List items = this.items;
            out.writeInt(items.size());
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                Item item = (Item) iterator.next();
                item.writeToParcel(out, flags);
            }
        }
        /**
         * Bit 1 of mask puts a new empty ArrayList in place of items; this is how newInstance gets
         * a list that addItem can append to.
         */
        public Param(List items, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? new ArrayList() : items);
        }
        public static final class ParamCreator implements Parcelable.Creator {
            @Override
            public final ActivityGiftStyleBottomSheet.Param createFromParcel(Parcel parcel) {
                // Reads the count and then that many items: a count of 2 reads two markers and
                // yields two new Items. A negative count makes the ArrayList constructor throw.
                int size = parcel.readInt();
                Collection items = new ArrayList(size);
                int index = 0;

                while (index != size) {
                    ++index;
                    items.add(ActivityGiftStyleBottomSheet.Item.CREATOR.createFromParcel(parcel));
                }

                return new ActivityGiftStyleBottomSheet.Param((List) items);
            }

            @Override
            public final ActivityGiftStyleBottomSheet.Param[] newArray(int size) {
                return new ActivityGiftStyleBottomSheet.Param[size];
            }

            public ParamCreator() {
            }
        }
    }
    public static final class Item extends com.dorviria.ui.bottomsheet.viewholder.ActivityGiftViewHolder.Item {
        public static final Parcelable.Creator<Item> CREATOR = new ItemCreator();
        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Writes only the int 1; ItemCreator reads exactly that one int, so the Param stream
            // stays aligned for the next item.
            out.writeInt(1);
        }

        public Item() {
            super(null, null, null, null, null, 31, null);
        }

        public static final class ItemCreator implements Parcelable.Creator {
            @Override
            public final com.dorviria.ui.bottomsheet.ActivityGiftStyleBottomSheet.Item createFromParcel(Parcel parcel) {
                parcel.readInt();
                // The marker value is dropped, and the result always has the no-arg constructor's
                // values.
                return new com.dorviria.ui.bottomsheet.ActivityGiftStyleBottomSheet.Item();
            }

            @Override
            public final com.dorviria.ui.bottomsheet.ActivityGiftStyleBottomSheet.Item[] newArray(int size) {
                return new com.dorviria.ui.bottomsheet.ActivityGiftStyleBottomSheet.Item[size];
            }

            public ItemCreator() {
            }
        }

    }

    /**
     * Static bridges that let the nested lambda and adapter classes call getBasicParam and
     * getParam.
     */
    public static final BasicBottomSheet.Param access$getBasicParam(ActivityGiftStyleBottomSheet sheet) {
        return sheet.getBasicParam();
    }

    public static final ActivityGiftStyleBottomSheet.Param access$getParamOf(ActivityGiftStyleBottomSheet sheet) {
        return sheet.getParam();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the sheet, runs initial on an empty Param, and stores that Param under
         * "argument_param" through setArguments before returning the sheet. Each call gives a new
         * sheet with its own Param.
         */
        public final ActivityGiftStyleBottomSheet newInstance(Function1 initial) {
            ActivityGiftStyleBottomSheet sheet = new ActivityGiftStyleBottomSheet();
            Pair[] pairs = new Pair[1];
            Param param = new Param(null, 1, null);
            initial.invoke(param);
            pairs[0] = TuplesKt.to("argument_param", param);
            sheet.setArguments(BundleKt.bundleOf(pairs));
            return sheet;
        }
    }
}
