/*
 * Wraps a layout whose root view is itself the RecyclerView, so bind does no child lookup and the
 * same object fills both rootView and brandTrackList.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;

public final class BrandTrackListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView brandTrackList;

  public BrandTrackListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView brandTrackList) {
    this.rootView = rootView;
    this.brandTrackList = brandTrackList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, which bind needs;
    // when attaching is requested the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_brand_track_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandTrackListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a RecyclerView.
    RecyclerView view = (RecyclerView) rootView;
    return new BrandTrackListBinding((RecyclerView) rootView, view);
  }
}
