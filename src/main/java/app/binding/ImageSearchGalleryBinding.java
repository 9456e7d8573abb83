/*
 * Binds the image-search gallery screen: a toolbar with a title, a drawer button with an arrow, a
 * thumbnail list, and an included album list that gets its own nested binding. Both inflate
 * overloads funnel into bind, which checks six ids in order. It binds the included album block as
 * soon as its view is found, then builds the binding with the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ImageSearchGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnDrawer;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final AlbumListBinding layAlbumRoot;

  @NonNull
  public final RecyclerView rvThumbnail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor parameter is named albumRoot but fills the layAlbumRoot field; the value is
   * the nested binding, not the included view.
   */
  public ImageSearchGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDrawer, @NonNull ImageView imgArrow,
      @NonNull AlbumListBinding albumRoot, @NonNull RecyclerView rvThumbnail,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDrawer = btnDrawer;
    this.imgArrow = imgArrow;
    this.layAlbumRoot = albumRoot;
    this.rvThumbnail = rvThumbnail;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSearchGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is neither given container layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSearchGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added to parent
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_image_search_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSearchGalleryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.btnDrawer;
      LinearLayout btnDrawer = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // The included album block is fetched as a plain View because only its presence is checked
      // here. Its inner views are left to AlbumListBinding.bind, and nothing that call throws is
      // caught in this method.
      id = R.id.layAlbumRoot;
      View layAlbumRoot = ViewBindings.findChildViewById(rootView, id);
      if (layAlbumRoot == null) {
        break missingId;
      }
      AlbumListBinding albumRoot = AlbumListBinding.bind(layAlbumRoot);

      id = R.id.rvThumbnail;
      RecyclerView rvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tvTitle is the last required view, so reaching the return means all six lookups succeeded.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ImageSearchGalleryBinding((ConstraintLayout) rootView, btnDrawer, imgArrow,
          albumRoot, rvThumbnail, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
