/*
 * Shows a bottom sheet whose list rows come from a Param held in the fragment arguments.
 * Companion.newInstance builds the Param, lets the caller add rows through addItem, and stores it
 * in the arguments. On first use, paramLazy takes the base class's param and casts it to this
 * Param; the adapter reads its item list for the row count, for binding and for clicks. A row
 * click calls that row's listener with the row position and the sheet. Rows and Params cross
 * parcels through CREATOR pairs that read in the order they write, and listeners are not written.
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
import com.dorviria.ui.bottomsheet.viewholder.AStyleViewHolder;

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
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sheet.RecyclerBottomSheet;

public final class AStyleBottomSheet extends RecyclerBottomSheet<AStyleViewHolder> {
    public static final Companion Companion = new Companion(null);
    /**
     * Computed once, on the first getParam call; LazyKt.lazy with no mode given is synchronized.
     * If the base param is of another type, the cast throws ClassCastException at that first call,
     * not at construction.
     */
    public final Lazy paramLazy;
    /**
     * Created in the constructor, so it is never null; findCachedViewById fills it and clearCache
     * empties it.
     */
    public Map viewCache;

    public final Param getParam() {
        return (Param) this.paramLazy.getValue();
    }

    public AStyleBottomSheet() {
        super();
        this.viewCache = new LinkedHashMap();

        // Reads the param from the fragment arguments on first use
        final class ParamInitializer extends Lambda implements Function0 {
            @Override
            public final AStyleBottomSheet.Param invoke() {
                return (AStyleBottomSheet.Param) AStyleBottomSheet.access$getBasicParam(AStyleBottomSheet.this);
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
    public void bindContent(View view, ViewGroup parent) {
        super.bindContent(view, parent);
        // The result is used without a null check, so the content must contain R.id.recyclerView
        // when bindContent runs.
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recyclerView);
        androidx.core.view.ViewKt.updatePadding(recyclerView, recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped after the base onDestroyView runs, so later lookups cannot return views
        // from before it.
        this.clearCache();
    }

    /**
     * Looks in the cache first. On a miss it searches the view from getView(), and only non-null
     * results are cached. If getView() is null or the id is absent, it returns null and retries on the
     * next call.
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
                // onCreateViewHolder always returns an AStyleViewHolder, so this cast holds.
                bindItem((AStyleViewHolder) holder, position);
            }

            public void bindItem(AStyleViewHolder holder, int position) {
                // Each entry must be an AStyleBottomSheet.Item, because the click handler below
                // casts it to that type and not just to the view holder's item.
                holder.bind((AStyleViewHolder.Item) AStyleBottomSheet.access$getParamOf(AStyleBottomSheet.this).getItems().get(position));
                View itemView = holder.itemView;
                final AStyleBottomSheet sheet = AStyleBottomSheet.this;
                // A new listener is set on every bind and replaces the one left on a recycled
                // holder. It captures the bound position and fetches the item's listener only at
                // click time, so a setListener made after binding still takes effect. Clicking row
                // 2 calls listener(2, sheet).
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ((com.dorviria.ui.bottomsheet.AStyleBottomSheet.Item) AStyleBottomSheet.access$getParamOf(sheet).getItems().get(position)).getListener().invoke(position, sheet);
                    }
                });
            }

            @Override
            public AStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return AStyleViewHolder.companion.create(parent);
            }

            @Override
            public int getItemCount() {
                // The first count query runs paramLazy if nothing else has.
                return AStyleBottomSheet.access$getParamOf(AStyleBottomSheet.this).getItems().size();
            }
        };
    }
    /**
     * equals and hashCode look only at items, so two Params with equal item lists compare equal
     * whatever their base settings.
     */
    public static final class Param extends BasicBottomSheet.Param {
        public final List items;
        public static final Parcelable.Creator<Param> CREATOR = new ParamCreator();
        public final List getItems() {
            return this.items;
        }
        /** Set by the row builders once a row has been added. */
        public boolean hasItems;
        public final void setHasItems(boolean hasItems) {
            this.hasItems = hasItems;
        }
        /**
         * Each call creates an Item that starts with DefaultItemListener, lets initial set its
         * fields and listener, and then appends it, so rows appear in call order.
         */
        public final void addItem(Function1<? super com.dorviria.ui.bottomsheet.AStyleBottomSheet.Item, kotlin.Unit> initial) {
            List items = this.items;
            com.dorviria.ui.bottomsheet.AStyleBottomSheet.Item item = new com.dorviria.ui.bottomsheet.AStyleBottomSheet.Item();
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
            return "Param(item=" + this.items + ")";
        }
        /**
         * Writes the item count and then each item, the layout ParamCreator reads back.
         */
        @Override
        public void writeToParcel(Parcel out, int flags) {
            List items = this.items;
            out.writeInt(items.size());
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                AStyleBottomSheet.Item item = (AStyleBottomSheet.Item) iterator.next();
                item.writeToParcel(out, flags);
            }
        }
        /**
         * Bit 1 of mask puts a new empty ArrayList in place of items; newInstance passes mask 1
         * with null items to get a list addItem can append to.
         */
        public Param(List items, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? new ArrayList() : items);
        }
        public static final class ParamCreator implements Parcelable.Creator {
            @Override
            public final AStyleBottomSheet.Param createFromParcel(Parcel parcel) {
                // Reads the count first and then that many items: a count of 3 reads three items.
                // A negative count makes the ArrayList constructor throw IllegalArgumentException.
                int size = parcel.readInt();
                Collection items = new ArrayList(size);
                int index = 0;

                while (index != size) {
                    ++index;
                    items.add(AStyleBottomSheet.Item.CREATOR.createFromParcel(parcel));
                }

                return new AStyleBottomSheet.Param((List) items);
            }

            @Override
            public final AStyleBottomSheet.Param[] newArray(int size) {
                return new AStyleBottomSheet.Param[size];
            }

            public ParamCreator() {
            }
        }
    }
    public static final class Item extends com.dorviria.ui.bottomsheet.viewholder.AStyleViewHolder.Item {
        /**
         * The row's click handler calls this with the row position and the sheet in the
         * DialogInterface slot. A row whose listener is never set clicks without effect.
         */
        public Function2<? super Integer, ? super android.content.DialogInterface, kotlin.Unit> listener;
        public static final Parcelable.Creator<Item> CREATOR = new ItemCreator();

        public final Function2<? super Integer, ? super android.content.DialogInterface, kotlin.Unit> getListener() {
            return this.listener;
        }

        public final void setListener(Function2<? super Integer, ? super android.content.DialogInterface, kotlin.Unit> listener) {
            this.listener = listener;
        }

        public Item() {
            super(0, null, null, null, null, 31, null);
            this.listener = DefaultItemListener.INSTANCE;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The base fields are written as the base item writes them; the listener is not. A
            // parcel-restored Item therefore keeps its content and gets DefaultItemListener.
            super.writeToParcel(out, flags);
        }

        public static final class ItemCreator implements Parcelable.Creator {
            @Override
            public final com.dorviria.ui.bottomsheet.AStyleBottomSheet.Item createFromParcel(Parcel parcel) {
                // Reads the base fields in the order writeToParcel wrote them.
                com.dorviria.ui.bottomsheet.AStyleBottomSheet.Item item = new com.dorviria.ui.bottomsheet.AStyleBottomSheet.Item();
                item.setIconRes(parcel.readInt());
                item.iconUrl = parcel.readString();
                item.setTitle(parcel.readString());
                item.setSubTitle(parcel.readString());
                item.setRightTitle(parcel.readString());
                return item;
            }

            @Override
            public final com.dorviria.ui.bottomsheet.AStyleBottomSheet.Item[] newArray(int size) {
                return new com.dorviria.ui.bottomsheet.AStyleBottomSheet.Item[size];
            }

            public ItemCreator() {
            }
        }
    }

    public static final class Companion {
        /**
         * Builds an empty Param, lets initial fill it, and hands it to setArguments as a bundle under
         * "argument_param", the key the lazy param reads back.
         */
        public final AStyleBottomSheet newInstance(Function1<? super AStyleBottomSheet.Param, kotlin.Unit> initial) {
            AStyleBottomSheet sheet = new AStyleBottomSheet();
            Pair[] pairs = new Pair[1];
            AStyleBottomSheet.Param param = new AStyleBottomSheet.Param(null, 1, null);
            initial.invoke(param);
            pairs[0] = TuplesKt.to("argument_param", param);
            sheet.setArguments(BundleKt.bundleOf(pairs));
            return sheet;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static bridges that let the nested lambda and adapter classes reach getBasicParam and
     * getParam on a given sheet.
     */
    public static final BasicBottomSheet.Param access$getBasicParam(AStyleBottomSheet sheet) {
        return sheet.getBasicParam();
    }

    public static final AStyleBottomSheet.Param access$getParamOf(AStyleBottomSheet sheet) {
        return sheet.getParam();
    }

}
