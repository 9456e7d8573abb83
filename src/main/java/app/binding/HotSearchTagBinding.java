/*
 * Binds a hot search tag whose whole layout is a single TextView, so there are no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;

public final class HotSearchTagBinding implements ViewBinding {
   public final TextView rootView;
   public final TextView textView;

   public HotSearchTagBinding(TextView rootView, TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   public static HotSearchTagBinding inflate(LayoutInflater inflater) {
      // Convenience form with no parent; passing false avoids the addView call that would fail on
      // the null group.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static HotSearchTagBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
      View view = inflater.inflate(R.layout.goods_hot_search_tag_list_item, group, false);
      if(attachToParent) {
         group.addView(view);
      }

      return bind(view);
   }

   public static HotSearchTagBinding bind(View view) {
      if(view == null) {
         throw new NullPointerException("rootView");
      } else {
         TextView textView = (TextView)view;
         // The root is also the text view, so rootView and textView are the same object; a root of
         // another type throws ClassCastException.
         return new HotSearchTagBinding(textView, textView);
      }
   }

   @Override
   public TextView getRoot() {
      return this.rootView;
   }
}
