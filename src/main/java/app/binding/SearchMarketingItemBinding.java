/*
 * Binds layout search_marketing_item, whose root must be a CardView, to a banner ImageView, an
 * inner ConstraintLayout and eight text views. bind first treats the root itself as cardView. It
 * then resolves the ten children in order and returns a binding only when all are present;
 * otherwise it throws naming the first missing id. inflate builds the tree and goes through the
 * same bind.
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

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchMarketingItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * The same object as rootView; bind passes the cast root for both, so either field reaches the
   * card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBannerPic;

  @NonNull
  public final ConstraintLayout layActMain;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSingleStore;

  @NonNull
  public final TextView tvThreshold;

  @NonNull
  public final TextView tvThresholdTitle;

  @NonNull
  public final TextView tvTimeSpan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes twelve arguments: the root, cardView, and the ten child views in the same order bind
   * looks them up.
   */
  public SearchMarketingItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imgBannerPic, @NonNull ConstraintLayout layActMain,
      @NonNull TextView tvDesc, @NonNull TextView tvMethod, @NonNull TextView tvMore,
      @NonNull TextView tvSingleStore, @NonNull TextView tvThreshold,
      @NonNull TextView tvThresholdTitle, @NonNull TextView tvTimeSpan,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgBannerPic = imgBannerPic;
    this.layActMain = layActMain;
    this.tvDesc = tvDesc;
    this.tvMethod = tvMethod;
    this.tvMore = tvMore;
    this.tvSingleStore = tvSingleStore;
    this.tvThreshold = tvThreshold;
    this.tvThresholdTitle = tvThresholdTitle;
    this.tvTimeSpan = tvTimeSpan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMarketingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it while
    // returning the card root itself; attachToParent true then calls addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_marketing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMarketingItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a CardView throws
      // ClassCastException and never reaches the missing-id message.
      CardView cardView = (CardView) rootView;

      id = R.id.imgBannerPic;
      ImageView imgBannerPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBannerPic == null) {
        break missingId;
      }

      id = R.id.layActMain;
      // The layout must declare layActMain as a ConstraintLayout; any other class for this id
      // fails the cast.
      ConstraintLayout layActMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layActMain == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMethod;
      TextView tvMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSingleStore;
      TextView tvSingleStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSingleStore == null) {
        break missingId;
      }

      id = R.id.tvThreshold;
      TextView tvThreshold = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThreshold == null) {
        break missingId;
      }

      id = R.id.tvThresholdTitle;
      TextView tvThresholdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeSpan;
      TextView tvTimeSpan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSpan == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView a second time here; both casts yield the same object held in
      // cardView.
      return new SearchMarketingItemBinding((CardView) rootView, cardView, imgBannerPic, layActMain,
          tvDesc, tvMethod, tvMore, tvSingleStore, tvThreshold, tvThresholdTitle, tvTimeSpan,
          tvTitle);
    }
    // For example, if tvThreshold is absent, the lookups stop after tvSingleStore and the message
    // ends with id/tvThreshold; tvThresholdTitle, tvTimeSpan and tvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
