/*
 * Binds a layout holding a book title and subtitle. inflate builds it and hands it to bind, which
 * requires both text views beneath a ConstraintLayout root and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EbookItemBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final TextView bookSubTitle;
   public final TextView bookTitle;

   public EbookItemBinding(ConstraintLayout rootView, TextView bookSubTitle, TextView bookTitle) {
      this.rootView = rootView;
      this.bookSubTitle = bookSubTitle;
      this.bookTitle = bookTitle;
   }

   public static EbookItemBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
      // false keeps the inflater from attaching; the view is added below only on request, and a
      // null group then throws in addView.
      View view = inflater.inflate(R.layout.goods_detail_item_ebook, group, false);
      if(attachToParent) {
         group.addView(view);
      }

      return bind(view);
   }

   public static EbookItemBinding bind(View view) {
      // The subtitle is looked up before the title, so it is the one reported when both are
      // missing.
      TextView bookSubTitle = (TextView)ViewBindings.findChildViewById(view, R.id.bookSubTitle);
      int id;
      if(bookSubTitle != null) {
         TextView bookTitle = (TextView)ViewBindings.findChildViewById(view, R.id.bookTitle);
         if(bookTitle != null) {
            return new EbookItemBinding((ConstraintLayout)view, bookSubTitle, bookTitle);
         }

         id = R.id.bookTitle;
      } else {
         id = R.id.bookSubTitle;
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
