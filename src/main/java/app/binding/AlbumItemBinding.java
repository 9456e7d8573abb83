/*
 * Gives typed access to the views of one album row. inflate builds the row and passes it to bind,
 * which looks up four required children in a fixed order and wraps them with the root. The first
 * missing child stops binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlbumItemBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView albumCount;
   public final CardView albumImage;
   public final ImageView albumImageview;
   public final TextView albumTitle;
   public final LinearLayout rootLayout;

   public AlbumItemBinding(LinearLayout rootView, TextView albumCount, CardView albumImage, ImageView albumImageview, TextView albumTitle, LinearLayout rootLayout) {
      this.rootView = rootView;
      this.albumCount = albumCount;
      this.albumImage = albumImage;
      this.albumImageview = albumImageview;
      this.albumTitle = albumTitle;
      this.rootLayout = rootLayout;
   }

   public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
      // Inflating with false and adding the view below attaches it exactly once, and only on
      // request; attachToParent true with a null group throws in addView.
      View view = inflater.inflate(R.layout.item_zenrarel_album_listview, group, false);
      if(attachToParent) {
         group.addView(view);
      }

      return bind(view);
   }

   public static AlbumItemBinding bind(View view) {
      TextView albumCount = (TextView)ViewBindings.findChildViewById(view, R.id.album_count);
      int id;
      if(albumCount != null) {
         CardView albumImage = (CardView)ViewBindings.findChildViewById(view, R.id.album_image);
         if(albumImage != null) {
            ImageView albumImageview = (ImageView)ViewBindings.findChildViewById(view, R.id.album_imageview);
            if(albumImageview != null) {
               TextView albumTitle = (TextView)ViewBindings.findChildViewById(view, R.id.album_title);
               if(albumTitle != null) {
                  // Reached only once all four children exist; a root that is not a LinearLayout
                  // then fails with ClassCastException, and rootLayout and rootView end up as the
                  // same object.
                  LinearLayout rootLayout = (LinearLayout)view;
                  return new AlbumItemBinding((LinearLayout)view, albumCount, albumImage, albumImageview, albumTitle, rootLayout);
               }

               id = R.id.album_title;
            } else {
               id = R.id.album_imageview;
            }
         } else {
            id = R.id.album_image;
         }
      } else {
         id = R.id.album_count;
      }

      // id holds the first lookup that failed, so a missing album_image gives a message ending in
      // id/album_image; the children after it are never searched.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
