/*
 * Binds a popup whose FrameLayout root holds one required RecyclerView: inflate builds the layout,
 * and bind either finds that list or throws a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupVideoListBinding implements ViewBinding {
   public final FrameLayout rootView;
   public final RecyclerView content;

   public PopupVideoListBinding(FrameLayout rootView, RecyclerView content) {
      this.rootView = rootView;
      this.content = content;
   }

   public static PopupVideoListBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
      // The inflater does not attach; addView below runs only when attachToParent is true, so a
      // null group must come with false.
      View view = inflater.inflate(R.layout.popup_video_list, group, false);
      if(attachToParent) {
         group.addView(view);
      }

      return bind(view);
   }

   public static PopupVideoListBinding bind(View view) {
      RecyclerView content = (RecyclerView)ViewBindings.findChildViewById(view, R.id.content);
      if(content == null) {
         String resourceName = view.getResources().getResourceName(R.id.content);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // The FrameLayout cast runs only after the list is found, so a wrong root type throws
         // ClassCastException here.
         return new PopupVideoListBinding((FrameLayout)view, content);
      }
   }

   @Override
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
