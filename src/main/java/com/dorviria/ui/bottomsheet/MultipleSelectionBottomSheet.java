/*
 * Shows a bottom sheet with a list of checkable rows and a confirm button that gets its real click
 * listener only once at least one row is checked. The companion's newInstance builds a Param, lets
 * the caller add items to it, and stores it in the fragment arguments. The sheet later reads it
 * back through a lazily cast basic param. The adapter binds each item with a SelectionListener
 * that edits the shared selectedPositions list and calls refreshSubmitButton after each change.
 * findCachedViewById keeps view lookups in a map until onDestroyView clears it.
 */
package com.dorviria.ui.bottomsheet;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import sheet.RecyclerBottomSheet;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.ui.bottomsheet.basic.ButtonGroupBottomSheet;
import com.dorviria.ui.bottomsheet.viewholder.MultipleSelectionViewHolder;

import util.DimensionUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MultipleSelectionBottomSheet extends RecyclerBottomSheet<MultipleSelectionViewHolder> {
   public static final MultipleSelectionBottomSheet.Companion companion = new MultipleSelectionBottomSheet.Companion((DefaultConstructorMarker)null);
   /**
    * Views found by id under the root view, filled by findCachedViewById and emptied by clearCache
    * so views of a destroyed layout are not handed out again.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   /**
    * Kotlin lazy runs the cast once, on the first getParam call, and returns that same Param
    * instance on every later call.
    */
   public final Lazy paramLazy;
   /**
    * Adapter positions of the checked rows, in the order they were checked. SelectionListener adds
    * and removes entries, and refreshSubmitButton only checks whether the list is empty. The field
    * is final, so every listener edits this one list through the sheet.
    */
   public final List<Integer> selectedPositions;

   public MultipleSelectionBottomSheet() {
      super();
      this.paramLazy = LazyKt.lazy(new Function0<MultipleSelectionBottomSheet.Param>() {
         @Override
         public final MultipleSelectionBottomSheet.Param invoke() {
            return (MultipleSelectionBottomSheet.Param)MultipleSelectionBottomSheet.this.getBasicParam();
         }
      });
      this.selectedPositions = new ArrayList<>();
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
      // Draws the button from the current selection, so a fresh sheet with nothing checked starts
      // with the gray, inert button.
      this.refreshSubmitButton(this.selectedPositions);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops the cached views after the base class tears the view down, so lookups on the next
      // created view search the new layout.
      this.clearCache();
   }

   @Override
   public View findCachedViewById(int i) {
      Map<Integer, View> viewCache = this.viewCache;
      View view = viewCache.get(i);
      // On a miss it searches the root view and stores and returns any hit. If there is no root
      // view yet, or the id is not in the layout, it returns null and caches nothing, so a later
      // call tries again.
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
   public RecyclerView.Adapter<MultipleSelectionViewHolder> createAdapter() {
      return new RecyclerView.Adapter<MultipleSelectionViewHolder>() {
         @Override
         public void onBindViewHolder(MultipleSelectionViewHolder holder, int position) {
            // The item list is read on every bind, so items added to the param appear at the index
            // they were added in.
            Object element = MultipleSelectionBottomSheet.this.getParam().getItems().get(position);
            MultipleSelectionBottomSheet sheet = MultipleSelectionBottomSheet.this;
            MultipleSelectionViewHolder.Item item = (MultipleSelectionViewHolder.Item)element;
            // A new listener per bind captures this position, so toggling the row adds or removes
            // exactly that index in selectedPositions.
            holder.bindData(item, new SelectionListener(item, sheet, position));
         }

         @Override
         public MultipleSelectionViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            return MultipleSelectionViewHolder.companion.create(parent);
         }

         @Override
         public int getItemCount() {
            return MultipleSelectionBottomSheet.this.getParam().getItems().size();
         }
      };
   }

   // Shows the confirm button as disabled while nothing is selected
   public final void refreshSubmitButton(List<Integer> positions) {
      // Both branches use the same label and 15dp left/right and 10dp top/bottom padding, and
      // differ in colors, background and listener. With an empty list, the no-op listener makes
      // taps do nothing, for example after the only checked row is unchecked.
      if (positions.isEmpty()) {
         int textColor = R.color.gray_888;
         int backgroundColor = R.color.gray_e1e1;
         Rect rect = new Rect(DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(10), DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(10));
         this.bindButton("確定", textColor, backgroundColor, true, R.drawable.bg_button_d7d7d7_rounded_22dp, rect, NoOpDialogListener.INSTANCE);
      } else {
         int textColor = R.color.white;
         int backgroundColor = R.color.momo_color;
         Rect rect = new Rect(DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(10), DimensionUtil.dpToPx(15), DimensionUtil.dpToPx(10));
         // With a non-empty selection, the click goes to the listener set on the basic param's
         // bottom button.
         this.bindButton("確定", textColor, backgroundColor, true, R.drawable.bg_button_momo_rounded_22dp, rect, this.getBasicParam().getBottomButton().getListener());
      }
   }

   /**
    * Returns selected positions rather than items, with repeats dropped and sorted ascending. For
    * example, [3, 1, 3] gives [1, 3].
    */
   public final List getSelectedItems() {
      return CollectionsKt.sorted((Iterable)CollectionsKt.distinct((Iterable)this.selectedPositions));
   }

   public final MultipleSelectionBottomSheet.Param getParam() {
      return (MultipleSelectionBottomSheet.Param)this.paramLazy.getValue();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Creates the sheet and a Param whose list starts empty, then runs the caller's initializer
       * on it so it can add items. It then stores the Param under the argument_param key of the
       * fragment arguments, where getParam reads it later.
       */
      public final MultipleSelectionBottomSheet newInstance(Function1<? super MultipleSelectionBottomSheet.Param, Unit> initial) {
         MultipleSelectionBottomSheet sheet = new MultipleSelectionBottomSheet();
         Pair[] pairs = new Pair[1];
         MultipleSelectionBottomSheet.Param param = new MultipleSelectionBottomSheet.Param((List)null, 1, (DefaultConstructorMarker)null);
         initial.invoke(param);
         pairs[0] = TuplesKt.to("argument_param", param);
         sheet.setArguments(BundleKt.bundleOf(pairs));
         return sheet;
      }

      public Companion() {
      }
   }

   public static final class Param extends ButtonGroupBottomSheet.Param {
      public static final Parcelable.Creator<MultipleSelectionBottomSheet.Param> CREATOR = new MultipleSelectionBottomSheet.Param.ParamCreator();
      public final List<MultipleSelectionViewHolder.Item> items;

      // Starts with an empty list when no items are given
      public Param(List<MultipleSelectionViewHolder.Item> items, int mask, DefaultConstructorMarker marker) {
         this((mask & 1) != 0 ? new ArrayList<>() : items);
      }

      /**
       * Makes a default Item, lets the initializer set it up, then appends it. The order of
       * addItem calls becomes the row order in the adapter.
       */
      public final void addItem(Function1<? super MultipleSelectionViewHolder.Item, Unit> initial) {
         List<MultipleSelectionViewHolder.Item> items = this.items;
         MultipleSelectionViewHolder.Item item = new MultipleSelectionViewHolder.Item();
         initial.invoke(item);
         items.add(item);
      }

      public final List<MultipleSelectionViewHolder.Item> getItems() {
         return this.items;
      }

      public Param(List<MultipleSelectionViewHolder.Item> items) {
         super(null, 1, (DefaultConstructorMarker)null);
         this.items = items;
      }

      @Override
      public int describeContents() {
         return 0;
      }

      @Override
      public boolean equals(Object other) {
         // Equality and hashCode depend only on the items list, so two params with equal items
         // compare equal whatever their inherited fields hold.
         if (this != other) {
            if (other instanceof MultipleSelectionBottomSheet.Param) {
               MultipleSelectionBottomSheet.Param param = (MultipleSelectionBottomSheet.Param)other;
               if (Intrinsics.areEqual(this.items, param.items)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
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

      @Override
      public void writeToParcel(Parcel out, int flags) {
         List<MultipleSelectionViewHolder.Item> items = this.items;
         // Writes a count followed by each item, and createFromParcel reads them back in exactly
         // this order.
         out.writeInt(items.size());
         for (Object item : items) {
            out.writeParcelable((Parcelable)item, flags);
         }
      }

      public static final class ParamCreator implements Parcelable.Creator<MultipleSelectionBottomSheet.Param> {
         @Override
         public final MultipleSelectionBottomSheet.Param createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            ArrayList list = new ArrayList(size);
            // Reads the count first, then that many items using this class's loader. A count of 0
            // yields an empty list.
            for (int i = 0; i != size; i++) {
               list.add(parcel.readParcelable(MultipleSelectionBottomSheet.Param.class.getClassLoader()));
            }
            return new MultipleSelectionBottomSheet.Param(list);
         }

         @Override
         public final MultipleSelectionBottomSheet.Param[] newArray(int size) {
            return new MultipleSelectionBottomSheet.Param[size];
         }
      }
   }
}
