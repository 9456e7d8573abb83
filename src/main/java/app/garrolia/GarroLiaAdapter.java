/*
 * List adapter that shows strings, one inflated row per string, and reports taps through the
 * replaceable onItemClick function. DiffUtil compares rows by string equality. onCreateViewHolder
 * always returns a GarroLiaViewHolder. bindText puts the string into the row when the row view is
 * a TextView, then attaches a ThrottledClickListener that calls the adapter's current onItemClick.
 */
package app.garrolia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GarroLiaAdapter extends ListAdapter<String, BaseViewHolder> {

   public Function1 onItemClick;

   public GarroLiaAdapter() {
      // Identity and contents both use string equality, so two equal strings count as the same
      // item and are never seen as changed.
      super((DiffUtil.ItemCallback)(new DiffUtil.ItemCallback() {
         @Override
         public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return d((String)oldItem, (String)newItem);
         }

         @Override
         public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return e((String)oldItem, (String)newItem);
         }

         public boolean d(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
         }

         public boolean e(String oldItem, String newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
         }
      }));
      // Starts as the shared no-op listener, so taps before setOnItemClick do nothing.
      this.onItemClick = NoOpClickListener.instance;
   }

   public final Function1 getOnItemClick() {
      return this.onItemClick;
   }

   public final void setOnItemClick(Function1 onItemClick) {
      Intrinsics.checkNotNullParameter(onItemClick, "<set-?>");
      this.onItemClick = onItemClick;
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, int position) {
      this.bindItem(holder, position);
   }

   public void bindItem(BaseViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Holders of any other BaseViewHolder type are skipped and keep their old content.
      if (holder instanceof GarroLiaViewHolder) {
         GarroLiaViewHolder viewHolder = (GarroLiaViewHolder)holder;
         Object item = this.getItem(position);
         Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
         viewHolder.bindText(position, (String)item);
      }

   }

   @Override
   public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Every viewType gets the same live_suggest_item layout.
      View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.live_suggest_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…gest_item, parent, false)");
      return (BaseViewHolder)(new GarroLiaViewHolder(view));
   }

   public final class GarroLiaViewHolder extends BaseViewHolder {
      public final View containerView;

      public GarroLiaViewHolder(View containerView) {
         super(containerView);
         this.containerView = containerView;
      }

      public View getItemView() {
         return this.containerView;
      }

      @Override
      public void bind(int position, Object t) {
         // The cast throws ClassCastException if a non-String item is passed.
         this.bindText(position, (String)t);
      }

      public void bindText(int position, String t) {
         Intrinsics.checkNotNullParameter(t, "t");
         View view = this.getItemView();
         // If the inflated root is not a TextView, the text is not set, but the click listener is
         // still attached.
         TextView textView = (TextView)(!(view instanceof TextView) ? null : view);
         if (textView != null) {
            textView.setText((CharSequence)t);
         }

         View itemView = this.getItemView();
         // Each bind creates a new timestamp starting at 0, so the first click after a bind always
         // fires and rebinding resets the throttle window.
         Ref.LongRef lastClickTime = new Ref.LongRef();
         // The listener keeps the adapter rather than the current function, so a later
         // setOnItemClick still reaches rows that are already bound.
         itemView.setOnClickListener(new ThrottledClickListener(lastClickTime, 700L, GarroLiaAdapter.this, t));
      }
   }
}
