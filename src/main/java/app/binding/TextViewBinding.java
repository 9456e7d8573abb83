/*
 * Binds a layout whose root is a single TextView; bind rejects null and stores the same cast view
 * as both rootView and textView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
   public final TextView rootView;
   public final TextView textView;

   public TextViewBinding(TextView rootView, TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   public static TextViewBinding bind(View view) {
      if(view == null) {
         throw new NullPointerException("rootView");
      } else {
         // A root of any other type throws ClassCastException here.
         TextView textView = (TextView)view;
         return new TextViewBinding(textView, textView);
      }
   }

   @Override
   public TextView getRoot() {
      return this.rootView;
   }
}
