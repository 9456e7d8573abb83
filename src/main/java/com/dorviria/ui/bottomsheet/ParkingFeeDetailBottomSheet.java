/*
 * Shows a read-only list of parking fee detail rows in a bottom sheet. newInstance fills a Param
 * through the caller's initializer and stores it in the fragment arguments. getParam reads it back
 * once, through a lazy cast of the basic param, and the adapter takes its item count and rows from
 * that list. View lookups by id go through a map cache that onDestroyView clears. This sheet keeps
 * no selection state and sets up no button.
 */
package com.dorviria.ui.bottomsheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import sheet.RecyclerBottomSheet;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet;
import com.dorviria.ui.bottomsheet.viewholder.ParkingFeeDetailViewHolder;

import java.util.ArrayList;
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

public final class ParkingFeeDetailBottomSheet extends RecyclerBottomSheet<ParkingFeeDetailViewHolder> {
   public static final ParkingFeeDetailBottomSheet.Companion companion = new ParkingFeeDetailBottomSheet.Companion((DefaultConstructorMarker)null);
   /**
    * Views found by id under the root view, kept so repeated lookups skip findViewById and cleared
    * once the view is destroyed.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   /**
    * Evaluated on the first getParam call only, and that Param instance is reused for the life of
    * the sheet.
    */
   public final Lazy paramLazy;

   public ParkingFeeDetailBottomSheet() {
      super();
      this.paramLazy = LazyKt.lazy(new Function0<ParkingFeeDetailBottomSheet.Param>() {
         @Override
         public final ParkingFeeDetailBottomSheet.Param invoke() {
            return (ParkingFeeDetailBottomSheet.Param)ParkingFeeDetailBottomSheet.this.getBasicParam();
         }
      });
   }

   @Override
   public void clearCache() {
      this.viewCache.clear();
   }

   @Override
   public void bindContent(View view, ViewGroup parent) {
      super.bindContent(view, parent);
      RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.recyclerView);
      androidx.core.view.ViewKt.updatePadding(recyclerView, recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing after the base teardown keeps stale views of the old layout from being returned
      // once a new view is created.
      this.clearCache();
   }

   @Override
   public View findCachedViewById(int i) {
      Map<Integer, View> viewCache = this.viewCache;
      View view = viewCache.get(i);
      // A miss falls back to the root view; a found view is cached and returned. If there is no
      // root view or no match, the result is null and nothing is stored, so the next call searches
      // again.
      if (view == null) {
         View rootView = this.getView();
         if (rootView != null) {
            view = rootView.findViewById(i);
            if (view != null) {
               viewCache.put(i, view);
               return view;
            }
         }
         view = null;
      }
      return view;
   }

   @Override
   public RecyclerView.Adapter<ParkingFeeDetailViewHolder> createAdapter() {
      return new RecyclerView.Adapter<ParkingFeeDetailViewHolder>() {
         @Override
         public void onBindViewHolder(ParkingFeeDetailViewHolder holder, int position) {
            // Binds the item at the same index in the param list; only the item is passed, with no
            // callback.
            holder.bindItem((ParkingFeeDetailViewHolder.Item)ParkingFeeDetailBottomSheet.this.getParam().getItems().get(position));
         }

         @Override
         public ParkingFeeDetailViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            return ParkingFeeDetailViewHolder.companion.create(parent);
         }

         @Override
         public int getItemCount() {
            // The row count is read from the param's list on each call, so it always matches the
            // items built in newInstance.
            return ParkingFeeDetailBottomSheet.this.getParam().getItems().size();
         }
      };
   }

   public final ParkingFeeDetailBottomSheet.Param getParam() {
      return (ParkingFeeDetailBottomSheet.Param)this.paramLazy.getValue();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The Param starts with an empty list, the caller's initializer adds rows to it, and the
       * result goes under the argument_param key where getParam expects it.
       */
      public final ParkingFeeDetailBottomSheet newInstance(Function1<? super ParkingFeeDetailBottomSheet.Param, Unit> initial) {
         ParkingFeeDetailBottomSheet sheet = new ParkingFeeDetailBottomSheet();
         Pair[] pairs = new Pair[1];
         ParkingFeeDetailBottomSheet.Param param = new ParkingFeeDetailBottomSheet.Param((List)null, 1, (DefaultConstructorMarker)null);
         initial.invoke(param);
         pairs[0] = TuplesKt.to("argument_param", param);
         sheet.setArguments(BundleKt.bundleOf(pairs));
         return sheet;
      }

      public Companion() {
      }
   }

   public static final class Param extends BasicBottomSheet.Param {
      public static final Parcelable.Creator<ParkingFeeDetailBottomSheet.Param> CREATOR = new ParkingFeeDetailBottomSheet.Param.ParamCreator();
      public List<ParkingFeeDetailViewHolder.Item> items;

      // Starts with an empty list when no items are given
      public Param(List<ParkingFeeDetailViewHolder.Item> items, int mask, DefaultConstructorMarker marker) {
         this((mask & 1) != 0 ? new ArrayList<>() : items);
      }

      /**
       * Creates a default Item, lets the initializer configure it, and appends it, so rows appear
       * in the order addItem was called.
       */
      public final void addItem(Function1<? super ParkingFeeDetailViewHolder.Item, Unit> initial) {
         List<ParkingFeeDetailViewHolder.Item> items = this.items;
         ParkingFeeDetailViewHolder.Item item = new ParkingFeeDetailViewHolder.Item(null, null, 3, null);
         initial.invoke(item);
         items.add(item);
      }

      public final List<ParkingFeeDetailViewHolder.Item> getItems() {
         return this.items;
      }

      public Param(List<ParkingFeeDetailViewHolder.Item> items) {
         super((String)null, false, (String)null, null, 0, 31, (DefaultConstructorMarker)null);
         this.items = items;
      }

      @Override
      public void writeToParcel(Parcel out, int flags) {
         List<ParkingFeeDetailViewHolder.Item> items = this.items;
         // The parcel holds a count, then each item in list order, which the creator below reads
         // back in the same sequence.
         out.writeInt(items.size());
         for (Object item : items) {
            out.writeParcelable((Parcelable)item, flags);
         }
      }

      public static final class ParamCreator implements Parcelable.Creator<ParkingFeeDetailBottomSheet.Param> {
         @Override
         public final ParkingFeeDetailBottomSheet.Param createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            ArrayList list = new ArrayList(size);
            // Loops until i equals the stored count, reading each item with this class's loader; a
            // count of 0 gives an empty list.
            for (int i = 0; i != size; i++) {
               list.add(parcel.readParcelable(ParkingFeeDetailBottomSheet.Param.class.getClassLoader()));
            }
            return new ParkingFeeDetailBottomSheet.Param(list);
         }

         @Override
         public final ParkingFeeDetailBottomSheet.Param[] newArray(int size) {
            return new ParkingFeeDetailBottomSheet.Param[size];
         }
      }
   }
}
