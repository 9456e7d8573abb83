/*
 * Wraps an inflated layout of an image, eight text views and one plain view: ten required children
 * beneath a ConstraintLayout root. No inflate exists, so the caller inflates the layout. bind
 * checks the ten children one by one in a fixed order and names the first missing child in a
 * NullPointerException. The binding is built only when all ten are present.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModelPriceBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ImageView imgPhone;
   public final TextView tvActualPrice;
   public final TextView tvActualPriceTitle;
   public final TextView tvCancel;
   public final TextView tvModelName;
   public final TextView tvPredictionPrice;
   public final TextView tvPredictionPriceTitle;
   public final TextView tvReceiver;
   /**
    * Filled from the child with id view; in bind the local name divider avoids a clash with the
    * root parameter, which is also named view.
    */
   public final View view;
   /**
    * Despite its name this is a TextView; a child with this id of another type makes the cast in
    * bind throw ClassCastException.
    */
   public final TextView viewReport;

   public ModelPriceBinding(ConstraintLayout rootView, ImageView imgPhone, TextView tvActualPrice, TextView tvActualPriceTitle, TextView tvCancel, TextView tvModelName, TextView tvPredictionPrice, TextView tvPredictionPriceTitle, TextView tvReceiver, View view, TextView viewReport) {
      this.rootView = rootView;
      this.imgPhone = imgPhone;
      this.tvActualPrice = tvActualPrice;
      this.tvActualPriceTitle = tvActualPriceTitle;
      this.tvCancel = tvCancel;
      this.tvModelName = tvModelName;
      this.tvPredictionPrice = tvPredictionPrice;
      this.tvPredictionPriceTitle = tvPredictionPriceTitle;
      this.tvReceiver = tvReceiver;
      this.view = view;
      this.viewReport = viewReport;
   }

   public static ModelPriceBinding bind(View view) {
      // Each lookup searches descendants of view and returns null when none has the id, and that
      // null drives the nested checks below.
      ImageView imgPhone = (ImageView)ViewBindings.findChildViewById(view, R.id.imgPhone);
      int id;
      if(imgPhone != null) {
         TextView tvActualPrice = (TextView)ViewBindings.findChildViewById(view, R.id.tvActualPrice);
         if(tvActualPrice != null) {
            TextView tvActualPriceTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvActualPriceTitle);
            if(tvActualPriceTitle != null) {
               TextView tvCancel = (TextView)ViewBindings.findChildViewById(view, R.id.tvCancel);
               if(tvCancel != null) {
                  TextView tvModelName = (TextView)ViewBindings.findChildViewById(view, R.id.tvModelName);
                  if(tvModelName != null) {
                     TextView tvPredictionPrice = (TextView)ViewBindings.findChildViewById(view, R.id.tvPredictionPrice);
                     if(tvPredictionPrice != null) {
                        TextView tvPredictionPriceTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tvPredictionPriceTitle);
                        if(tvPredictionPriceTitle != null) {
                           TextView tvReceiver = (TextView)ViewBindings.findChildViewById(view, R.id.tvReceiver);
                           if(tvReceiver != null) {
                              // id is set before each of the last two lookups. If viewReport is
                              // missing, control falls out of the nested ifs with id already
                              // naming viewReport, even though that branch has no else.
                              id = R.id.view;
                              View divider = ViewBindings.findChildViewById(view, R.id.view);
                              if(divider != null) {
                                 id = R.id.viewReport;
                                 TextView viewReport = (TextView)ViewBindings.findChildViewById(view, R.id.viewReport);
                                 if(viewReport != null) {
                                    // The root is cast only after all ten lookups succeed, so a
                                    // root of the wrong type throws ClassCastException rather than
                                    // the missing-view error.
                                    return new ModelPriceBinding((ConstraintLayout)view, imgPhone, tvActualPrice, tvActualPriceTitle, tvCancel, tvModelName, tvPredictionPrice, tvPredictionPriceTitle, tvReceiver, divider, viewReport);
                                 }
                              } else {
                                 id = R.id.view;
                              }
                           } else {
                              id = R.id.tvReceiver;
                           }
                        } else {
                           id = R.id.tvPredictionPriceTitle;
                        }
                     } else {
                        id = R.id.tvPredictionPrice;
                     }
                  } else {
                     id = R.id.tvModelName;
                  }
               } else {
                  id = R.id.tvCancel;
               }
            } else {
               id = R.id.tvActualPriceTitle;
            }
         } else {
            id = R.id.tvActualPrice;
         }
      } else {
         id = R.id.imgPhone;
      }

      // With tvCancel absent, id is tvCancel and the message ends in id/tvCancel; tvModelName and
      // the later children are never searched.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
