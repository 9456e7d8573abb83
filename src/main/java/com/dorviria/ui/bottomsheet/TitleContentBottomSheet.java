/*
 * Shows a bottom sheet listing rows of a title and a content line, where part of each content line
 * is highlighted. Factory.titleContent builds a Param whose item list starts empty, lets the
 * caller fill it through addItem, and stores it in the fragment arguments under "argument_param".
 * The sheet's getParam casts the value from getBasicParam to Param and keeps it. The adapter from
 * createAdapter reads its rows from that Param, and ContentViewHolder draws each Item. Param and
 * Item are Parcelable: a Param is written as an item count followed by each Item's fields in a
 * fixed order.
 */
package com.dorviria.ui.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import listsheet.BottomSheetBase;

import textutil.BottomBarMode;

/**
 * The generic argument ties BottomSheetBase to this sheet's own row holder, so the adapter
 * returned by createAdapter must produce ContentViewHolder instances.
 */
public final class TitleContentBottomSheet extends BottomSheetBase<TitleContentBottomSheet.ContentViewHolder> {

    /**
     * A single static Factory instance, reached as
     * TitleContentBottomSheet.Companion.titleContent(...).
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Computed on the first getParam call and then kept, so getBasicParam runs at most once per
     * sheet instance. The cast throws ClassCastException if the stored value is not this sheet's
     * Param.
     */
    public final Lazy lazyParam$delegate = LazyKt.lazy(new Function0<Param>() {
        @Override
        public final Param invoke() {
            return (Param) TitleContentBottomSheet.getBasicParamFrom(TitleContentBottomSheet.this);
        }
    });
    
    /**
     * Maps a view id to the view found for it. It is filled lazily by findCachedView and emptied
     * by clearCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public TitleContentBottomSheet() {
    }

    /**
     * A static bridge that lets the lazy initializer's anonymous class call the instance method
     * getBasicParam.
     */
    public static final BasicBottomSheet.Param getBasicParamFrom(TitleContentBottomSheet sheet) {
        return sheet.getBasicParam();
    }

    /**
     * A static bridge the adapter uses to reach the current Param.
     */
    public static final Param getParamFrom(TitleContentBottomSheet sheet) {
        return sheet.getParam();
    }

    @Override
    public void clearCache() {
        this.viewCache.clear();
    }

    /**
     * The cache is cleared after the view hierarchy is torn down, so that a later findCachedView
     * call cannot return views from the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    /**
     * Returns the cached view for id i if there is one. Otherwise it searches the current root
     * view and caches any match.
     */
    @Override
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            // Returns null when there is no root view yet or no view with this id. A null result
            // is not cached, so a later call searches again.
            if (rootView == null || (view = rootView.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }


    /**
     * Every row comes from getParam().getItems(), so the row count and the bound data both follow
     * that one list.
     */
    @Override
    public RecyclerView.Adapter<ContentViewHolder> createAdapter() {
        return new RecyclerView.Adapter<ContentViewHolder>() {

            @Override// androidx.recyclerview.widget.RecyclerView.Adapter
            public void onBindViewHolder(ContentViewHolder contentViewHolder, int i) {
                Intrinsics.checkNotNullParameter(contentViewHolder, "holder");

                contentViewHolder.bind(TitleContentBottomSheet.getParamFrom(TitleContentBottomSheet.this).getItems().get(i));
            }

            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_sheet_item_title_content, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                ContentViewHolder contentViewHolder = new ContentViewHolder(view);
                return contentViewHolder;
            }

            @Override // androidx.recyclerview.widget.RecyclerView.Adapter
            public int getItemCount() {
                return TitleContentBottomSheet.getParamFrom(TitleContentBottomSheet.this).getItems().size();
            }
        };
    }

    /**
     * Getting the value triggers the lazy delegate on first use and returns the same Param on
     * every later call.
     */
    public final Param getParam() {
        return (Param) this.lazyParam$delegate.getValue();
    }

    public static final class Factory {

        public Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The caller's lambda receives a fresh, empty Param and usually adds rows to it with
         * addItem before the Param is put in the arguments.
         */
        public final TitleContentBottomSheet titleContent(Function1<? super Param, Unit> initial) {
            Intrinsics.checkNotNullParameter(initial, "initial");
            TitleContentBottomSheet titleContentBottomSheet = new TitleContentBottomSheet();
            Pair<String, Param>[] pairArr = new Pair[1];
            // The mask value 1 selects the default argument, so the item list starts as a new
            // empty ArrayList.
            Param param = new Param(null, 1, null);
            initial.invoke(param);
            // The key "argument_param" is the name under which this Param is stored in the sheet's
            // arguments Bundle.
            pairArr[0] = TuplesKt.to("argument_param", param);
            titleContentBottomSheet.setArguments(BundleKt.bundleOf(pairArr));
            return titleContentBottomSheet;
        }
    }


    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }


        /**
         * Sets the title, the highlighted content and both text colours from one Item. It looks up
         * each TextView by id on every bind.
         */
        public final void bind(Item item) {
            Intrinsics.checkNotNullParameter(item, "data");
            Pair<String, Integer> symbolAndOffset = item.getSymbolAndOffset();

            // The pair holds the text to search for and how many characters past its start the
            // highlight ends. The casts unbox the Integer into an int.
            Object first = symbolAndOffset.component1();
            String symbol = (String) first;
            Object second = symbolAndOffset.component2();
            int offset = (int) second;

            ((TextView)this.itemView.findViewById(R.id.tvTitle)).setText(item.getTitle());

            TextView textView = (TextView)this.itemView.findViewById(R.id.tvContent);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvContent");

            // The highlighted part is the prefix of content that ends offset characters after the
            // first occurrence of symbol. With content "Pay 1.5 now", symbol "." and offset 1,
            // indexOf gives 5 and the prefix is "Pay 1.". If symbol is absent, indexOf gives -1,
            // so with the default offset of 1 the prefix is empty. The end index is kept within
            // content, so substring cannot throw.
            BottomBarMode.setHighlightedText(textView,item.getContent(),
               item.getContent().substring(0,Math.max(0,Math.min(item.getContent().length(),StringsKt.indexOf(item.getContent(),symbol,0,false) + offset))));
            ((TextView)this.itemView.findViewById(R.id.tvTitle)).setTextColor(item.getTitleColor());
            ((TextView)this.itemView.findViewById(R.id.tvContent)).setTextColor(item.getContentColor());

        }
    }

    /**
     * Holds the rows shown by the sheet. Equality, hashing and toString use only the items list.
     */
    public static final class Param extends BasicBottomSheet.Param {
        public static final Parcelable.Creator<Param> CREATOR = new ParamCreator();

        /**
         * Shared with the adapter through getItems. Rows added through addItem land in this same
         * list.
         */
        public final List<Item> items;

        public static final class ParamCreator implements Parcelable.Creator<Param> {

            @Override // android.os.Parcelable.Creator
            public final Param createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The count is read first, matching what writeToParcel writes first. A negative
                // count makes the ArrayList constructor throw.
                int readInt = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                int i = 0;
                // Reads exactly readInt items in the order writeToParcel wrote them. Each item
                // consumes its own five fields from the parcel.
                while (i != readInt) {
                    arrayList.add(Item.CREATOR.createFromParcel(parcel));
                    i++;
                }
                return new Param(arrayList);
            }

            @Override // android.os.Parcelable.Creator
            public final Param[] newArray(int i) {
                return new Param[i];
            }
        }

        /**
         * The base-class arguments are all fixed here, so a Param can only be configured through
         * its item list.
         */
        public Param(List<Item> list) {
            super(null, false, null, null, 0, 31, null);
            Intrinsics.checkNotNullParameter(list, "item");

            this.items = list;
        }

        /**
         * Bit 1 of the mask stands for a missing list. When it is set, a new empty ArrayList
         * replaces the list argument.
         */
        public /* synthetic */ Param(List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? new ArrayList() : list);
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Param)) {
                return false;
            }
            Param param = (Param) o;
            if (!Intrinsics.areEqual(this.items, param.items)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.items.hashCode();
        }

        public String toString() {
            return "Param(item=" + this.items + ")";
        }

        /**
         * Builds an Item with all default values, lets the lambda change it, and then appends it
         * to items. The order of calls to addItem is the order of the rows.
         */
        public final void addItem(Function1<? super Item, Unit> initial) {
            Intrinsics.checkNotNullParameter(initial, "initial");
            List<Item> list = this.items;
            // With mask 31 every field takes its default: an empty title and content,
            // R.color.gray_888 for both colours, and the pair (".", 1).
            Item item = new Item(null, null, 0, 0, null, 31, null);
            initial.invoke(item);
            list.add(item);
        }

        /**
         * Returns the backing list itself, not a copy, so changes made through it change what the
         * adapter shows.
         */
        public final List<Item> getItems() {
            List<Item> list = this.items;
            return list;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");

            List<Item> list = this.items;
            // The item count goes first, so ParamCreator knows how many items to read back.
            parcel.writeInt(list.size());
            Iterator<Item> iterator = list.iterator();
            while (iterator.hasNext()) {
                ((Item) iterator.next()).writeToParcel(parcel, i);
            }
        }
    }

    /**
     * One row of the sheet. Its fields can be changed through setters, and equality and hashCode
     * use all five fields.
     */
    public static final class Item implements Parcelable {

        public static final Parcelable.Creator<Item> CREATOR = new ItemCreator();
        public String title;
        public String content;
        public int titleColor;
        public int contentColor;
        /**
         * Used by bind to work out where the highlighted prefix of content ends. Its default is
         * (".", 1).
         */
        public Pair<String, Integer> symbolAndOffset;

        public static final class ItemCreator implements Parcelable.Creator<Item> {

            @Override // android.os.Parcelable.Creator
            public final Item createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The arguments are read in the same order writeToParcel writes them: title,
                // content, titleColor, contentColor, then the pair as a Serializable. Any change
                // to one side must match the other.
                return new Item(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), (Pair) parcel.readSerializable());
            }

            @Override // android.os.Parcelable.Creator
            public final Item[] newArray(int i) {
                return new Item[i];
            }
        }

        public Item(String title, String content, int titleColor, int contentColor, Pair<String, Integer> symbolAndOffset) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter(symbolAndOffset, "symbolAndOffset");
            this.title = title;
            this.content = content;
            this.titleColor = titleColor;
            this.contentColor = contentColor;
            this.symbolAndOffset = symbolAndOffset;
        }

        public /* synthetic */ Item(String title, String content, int titleColor, int contentColor, Pair symbolAndOffset, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Each mask bit chooses the default for one parameter: 1 for title, 2 for content, 4
            // for titleColor, 8 for contentColor, and 16 for symbolAndOffset.
            this((mask & 1) != 0 ? "" : title, (mask & 2) == 0 ? content : "", (mask & 4) != 0 ? R.color.gray_888 : titleColor, (mask & 8) != 0 ? R.color.gray_888 : contentColor, (mask & 16) != 0 ? new Pair(".", 1) : symbolAndOffset);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final String getContent() {
            return this.content;
        }

        public final int getContentColor() {
            return this.contentColor;
        }

        public final Pair<String, Integer> getSymbolAndOffset() {
            return this.symbolAndOffset;
        }

        public final String getTitle() {
            return this.title;
        }

        public final int getTitleColor() {
            return this.titleColor;
        }

        public final void setContent(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.content = str;
        }

        public final void setContentColor(int i) {
            this.contentColor = i;
        }

        public final void setSymbolAndOffset(Pair<String, Integer> pair) {
            Intrinsics.checkNotNullParameter(pair, "<set-?>");
            this.symbolAndOffset = pair;
        }

        public final void setTitle(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.title = str;
        }

        public final void setTitleColor(int i) {
            this.titleColor = i;
        }

        public String toString() {
            return "Item(title=" + this.title + ", content=" + this.content + ", titleColor=" + this.titleColor + ", contentColor=" + this.contentColor + ", symbolAndOffset=" + this.symbolAndOffset + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");

            parcel.writeString(this.title);
            parcel.writeString(this.content);
            parcel.writeInt(this.titleColor);
            parcel.writeInt(this.contentColor);
            // kotlin.Pair implements Serializable, so the pair can be written as a whole and cast
            // back on reading.
            parcel.writeSerializable(this.symbolAndOffset);
        }


        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Item)) {
                return false;
            }
            Item item = (Item) o;
            if (!Intrinsics.areEqual(this.title, item.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.content, item.content)) {
                return false;
            }
            if (this.titleColor != item.titleColor) {
                return false;
            }
            if (this.contentColor != item.contentColor) {
                return false;
            }
            if (!Intrinsics.areEqual(this.symbolAndOffset, item.symbolAndOffset)) {
                return false;
            }
            return true;
        }

        /**
         * Combines the five field hashes with the usual multiplier of 31, in the same field order
         * that equals compares them.
         */
        public int hashCode() {
            return (((((((this.title.hashCode() * 31) + this.content.hashCode()) * 31) + Integer.hashCode(this.titleColor)) * 31) + Integer.hashCode(this.contentColor)) * 31) + this.symbolAndOffset.hashCode();
        }
    }



}
