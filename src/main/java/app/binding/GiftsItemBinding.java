/*
 * Binds layout limit_descript_activity_gifts_item, rooted at a LinearLayout, to a title text view,
 * an inner LinearLayout and a RecyclerView. inflate builds the tree and calls bind, which checks
 * the three ids in order and throws on the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtGiftsTitle;

  @NonNull
  public final LinearLayout viewGift;

  /**
   * Looked up by id view_pager_tab and cast to RecyclerView.
   */
  @NonNull
  public final RecyclerView viewPagerTab;

  public GiftsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtGiftsTitle,
      @NonNull LinearLayout viewGift, @NonNull RecyclerView viewPagerTab) {
    this.rootView = rootView;
    this.txtGiftsTitle = txtGiftsTitle;
    this.viewGift = viewGift;
    this.viewPagerTab = viewPagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.limit_descript_activity_gifts_item, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it; with false
    // the returned root is in no parent and the caller decides where it goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftsItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.txt_gifts_title;
      TextView txtGiftsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGiftsTitle == null) {
        break missingId;
      }

      id = R.id.view_gift;
      LinearLayout viewGift = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.view_pager_tab;
      // The cast throws ClassCastException if the layout gives this id to another view type; only
      // an absent view takes the null-check path.
      RecyclerView viewPagerTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTab == null) {
        break missingId;
      }

      return new GiftsItemBinding((LinearLayout) rootView, txtGiftsTitle, viewGift, viewPagerTab);
    }
    // getResourceName returns the package:type/entry form, so a missing view_gift yields a message
    // ending in id/view_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
