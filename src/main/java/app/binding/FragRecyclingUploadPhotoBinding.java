/*
 * Binds the frag_recycling_upload_photo layout: a ConstraintLayout root that holds two CardViews,
 * four ImageViews and three TextViews. inflate creates the tree and passes its root to bind. bind
 * resolves all nine children by id and builds the holder only if none is missing. The fields are
 * final, so a holder keeps referring to the views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class FragRecyclingUploadPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backSide;

  @NonNull
  public final CardView backSideCard;

  @NonNull
  public final ImageView frontSide;

  @NonNull
  public final CardView frontSideCard;

  @NonNull
  public final ImageView removeBack;

  @NonNull
  public final ImageView removeFront;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFront;

  @NonNull
  public final TextView tvSend;

  public FragRecyclingUploadPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backSide, @NonNull CardView backSideCard, @NonNull ImageView frontSide,
      @NonNull CardView frontSideCard, @NonNull ImageView removeBack,
      @NonNull ImageView removeFront, @NonNull TextView tvBack, @NonNull TextView tvFront,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.backSide = backSide;
    this.backSideCard = backSideCard;
    this.frontSide = frontSide;
    this.frontSideCard = frontSideCard;
    this.removeBack = removeBack;
    this.removeFront = removeFront;
    this.tvBack = tvBack;
    this.tvFront = tvFront;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form is offered; the parent lets the inflater build layout params,
   * and attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragRecyclingUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_recycling_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRecyclingUploadPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in the order backSide, backSideCard, frontSide, frontSideCard, removeBack,
    // removeFront, tvBack, tvFront, tvSend, and the first null one breaks out. So when several
    // views are absent, only the earliest in this order is reported; e.g. with removeBack and
    // tvSend both absent, the message names removeBack.
    missingId: {
      id = R.id.backSide;
      ImageView backSide = ViewBindings.findChildViewById(rootView, id);
      if (backSide == null) {
        break missingId;
      }

      id = R.id.backSideCard;
      CardView backSideCard = ViewBindings.findChildViewById(rootView, id);
      if (backSideCard == null) {
        break missingId;
      }

      id = R.id.frontSide;
      ImageView frontSide = ViewBindings.findChildViewById(rootView, id);
      if (frontSide == null) {
        break missingId;
      }

      id = R.id.frontSideCard;
      CardView frontSideCard = ViewBindings.findChildViewById(rootView, id);
      if (frontSideCard == null) {
        break missingId;
      }

      id = R.id.removeBack;
      ImageView removeBack = ViewBindings.findChildViewById(rootView, id);
      if (removeBack == null) {
        break missingId;
      }

      id = R.id.removeFront;
      ImageView removeFront = ViewBindings.findChildViewById(rootView, id);
      if (removeFront == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvFront;
      TextView tvFront = ViewBindings.findChildViewById(rootView, id);
      if (tvFront == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // All nine views are known to be non-null here; the cast requires the root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new FragRecyclingUploadPhotoBinding((ConstraintLayout) rootView, backSide,
          backSideCard, frontSide, frontSideCard, removeBack, removeFront, tvBack, tvFront, tvSend);
    }
    // id still holds the failed lookup's id; getResourceName expands it to a full
    // package:type/entry name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
