/*
 * View holder for one address row. bindData fills in the selected state, name and address from the
 * wrapped data, shows or hides the bottom divider, and attaches a throttled click listener. A
 * click passes the holder's current adapter position to the adapter's onSelect and then hides the
 * keyboard.
 */
package app.fivehours.address;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import com.dorviria.mobile.domain.data.model.galveria.AddressListResult;

import app.binding.AddressItemBinding;

import app.search.text.BaseViewHolder;

import app.intent.DeviceUtils;

import app.view.ViewShowHideKt;

public final class AddressViewHolder extends BaseViewHolder {
   public final AddressItemBinding binding;
   public final Function1 onSelect;

   public AddressViewHolder( AddressItemBinding binding, Function1 onSelect) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
        this.binding = binding;
        this.onSelect = onSelect;
    }

    @Override
    public void bind(int position, Object item) {
       this.bindData(position, (AddressItemWrapper)item);
   }
  public void bindData (int position, AddressItemWrapper t){

     Intrinsics.checkNotNullParameter(t, "t");
     final AddressListResult.Data data = t.getData();

      // The select view's selected state mirrors the data's isChecked.
      binding.select.setSelected(data.isChecked());

      binding.name.setText(data.getReceiverName());
     // City2, city and address are joined with no separator between them.
     binding.address.setText(
        data.getReceiverCity2() + data.getReceiverCity() + data.getReceiverAddr()
     );

     View root = this.binding.getRoot();
      // A new LongRef starting at 0 is created on every bind, so the throttle window starts over
      // whenever the holder is bound to a different row.
      LongRef lastClickTime = new LongRef();

      // 防抖點擊
      root.setOnClickListener(new ThrottledClickListener(lastClickTime, 700L, this));

    // 分隔線顯示/隱藏
    if (t.getShowBottomDivider()) {
         View divider = this.binding.divider;
         Intrinsics.checkNotNullExpressionValue(divider, "binding.dividerBottom");
         ViewShowHideKt.show(divider);
      } else {
         View divider = this.binding.divider;
         Intrinsics.checkNotNullExpressionValue(divider, "binding.dividerBottom");
         ViewShowHideKt.hide(divider);
      }

   }
  // Ignores clicks that come within the interval of the last handled one
  public static final class ThrottledClickListener implements View.OnClickListener {
      public final LongRef lastClick;
      public final long intervalMillis;
      public final AddressViewHolder holder;

      public ThrottledClickListener(LongRef lastClick, long intervalMillis, AddressViewHolder holder) {
         this.lastClick = lastClick;
         this.intervalMillis = intervalMillis;
         this.holder = holder;
      }

      @Override
      public final void onClick(View v) {
         long currentTime = System.currentTimeMillis();
         // The check is strictly greater than 700 ms. With clicks at t, t+500 and t+800, the first
         // and third reach onSelect and the second is dropped. The first click on a fresh bind
         // always passes, because lastClick starts at 0.
         if (currentTime - lastClick.element > intervalMillis) {
            Intrinsics.checkNotNullExpressionValue(v, "it");
            // The position is read when the click happens, not when the row was bound, so it
            // follows any moves made since binding.
            getOnSelect(holder).invoke(holder.getAdapterPosition());
            DeviceUtils.instance.hideKeyboard(v);
            // Only handled clicks update the timestamp, so dropped clicks do not extend the
            // window.
            lastClick.element = currentTime;
         }
      }
   }

   /**
    * Static accessor for a holder's callback, used by the click listener.
    */
   public static final Function1 getOnSelect(AddressViewHolder holder) {
      return holder.onSelect;
   }
}
