/*
 * Handles one row's check-state change in the multiple-selection sheet. For a selectable item, it
 * adds or removes that row's position in the sheet's shared selectedPositions list. It then
 * refreshes the confirm button, so the button becomes active once anything is checked. Changes on
 * non-selectable items are ignored.
 */
package com.dorviria.ui.bottomsheet;

import com.dorviria.ui.bottomsheet.viewholder.MultipleSelectionViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final MultipleSelectionViewHolder.Item item;
   public final MultipleSelectionBottomSheet sheet;
   public final int position;

   public SelectionListener(MultipleSelectionViewHolder.Item item, MultipleSelectionBottomSheet sheet, int position) {
      super(1);
      this.item = item;
      this.sheet = sheet;
      this.position = position;
   }

   public final void onCheckedChange(boolean newCheckState) {
      if (this.item.isSelectable()) {
         if (newCheckState) {
            this.sheet.selectedPositions.add(Integer.valueOf(this.position));
         } else {
            // Boxing with Integer.valueOf makes List.remove drop the matching value rather than
            // the entry at that index. Only the first matching entry is removed.
            this.sheet.selectedPositions.remove(Integer.valueOf(this.position));
         }

         MultipleSelectionBottomSheet sheet = this.sheet;
         sheet.refreshSubmitButton(sheet.selectedPositions);
      }
   }

   @Override
   public Unit invoke(Boolean newCheckState) {
      this.onCheckedChange(newCheckState);
      return Unit.INSTANCE;
   }
}
