package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import w5.a_2;
import w5.b_2;

public final class DiagramInfoBinding implements a_2 {
   public final ConstraintLayout rootView;
   public final ImageView diagramImageView;
   public final TextView tvInfo;
   public final TextView tvMessage;
   public final TextView tvNext;

   public DiagramInfoBinding(ConstraintLayout rootView, ImageView diagramImageView, TextView tvInfo, TextView tvMessage, TextView tvNext) {
      this.rootView = rootView;
      this.diagramImageView = diagramImageView;
      this.tvInfo = tvInfo;
      this.tvMessage = tvMessage;
      this.tvNext = tvNext;
   }

   /**
    * Requires diagramImageView, tvInfo, tvMessage and tvNext under a ConstraintLayout root,
    * checked in that order.
    */
   public static DiagramInfoBinding bind(View view) {
      // Java allows casting a null result, so a missing view reaches the null check instead of
      // failing here.
      ImageView diagramImageView = (ImageView)b_2.a(view, R.id.diagramImageView);
      int id;
      if(diagramImageView != null) {
         TextView tvInfo = (TextView)b_2.a(view, R.id.tvInfo);
         if(tvInfo != null) {
            TextView tvMessage = (TextView)b_2.a(view, R.id.tvMessage);
            if(tvMessage != null) {
               TextView tvNext = (TextView)b_2.a(view, R.id.tvNext);
               if(tvNext != null) {
                  return new DiagramInfoBinding((ConstraintLayout)view, diagramImageView, tvInfo, tvMessage, tvNext);
               }

               id = R.id.tvNext;
            } else {
               id = R.id.tvMessage;
            }
         } else {
            id = R.id.tvInfo;
         }
      } else {
         id = R.id.diagramImageView;
      }

      // Reached from every failure branch, with id set to the first view found missing.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout d() {
      return this.rootView;
   }
}
