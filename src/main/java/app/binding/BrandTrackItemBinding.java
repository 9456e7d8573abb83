/*
 * Gives typed access to the children of the brand track item layout, either by inflating that
 * layout or by binding a view the caller already has. inflate never lets the inflater attach the
 * root and adds it to the parent itself when asked. In both paths bind does the child lookups and
 * builds the instance, whose getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.components.animateicon.AnimationIcon;

public final class BrandTrackItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrandImg;

  @NonNull
  public final AnimationIcon ivTrack;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final View viewFeatureDiscover;

  public BrandTrackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrandImg, @NonNull AnimationIcon ivTrack,
      @NonNull TextView tvBrandName, @NonNull TextView tvTrack, @NonNull View viewFeatureDiscover) {
    this.rootView = rootView;
    this.ivBrandImg = ivBrandImg;
    this.ivTrack = ivTrack;
    this.tvBrandName = tvBrandName;
    this.tvTrack = tvTrack;
    this.viewFeatureDiscover = viewFeatureDiscover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is deferred, so the inflater can build layout
    // params from it; when attachToParent is true the parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.item_brand_track_flagship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandTrackItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.ivBrandImg;
      ImageView ivBrandImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandImg == null) {
        break missingId;
      }

      id = R.id.ivTrack;
      // The result is cast to AnimationIcon at this assignment, so a view of another class under
      // ivTrack fails with a ClassCastException instead of taking the null branch.
      AnimationIcon ivTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvTrack;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.viewFeatureDiscover;
      View viewFeatureDiscover = ViewBindings.findChildViewById(rootView, id);
      if (viewFeatureDiscover == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must itself be a ConstraintLayout
      // for this cast to pass.
      return new BrandTrackItemBinding((ConstraintLayout) rootView, ivBrandImg, ivTrack,
          tvBrandName, tvTrack, viewFeatureDiscover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
