/*
 * Binds the image and four text views of a goods item layout, rooted in a ConstraintLayout, to
 * public fields through bind. bind looks them up by ID in a fixed order and either returns a full
 * binding or throws, naming the first ID it did not find.
 */
package app.bottomsheet2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class implements a {@link ViewBinding} class for a goods item layout.
 */
public final class GoodsItemBinding implements ViewBinding {
  /** The root view of the layout */
  public final ConstraintLayout root;

  public final ImageView goodsImg;

  public final TextView goodsSubtitle;

  public final TextView goodsTitle;

  public final TextView price;

  /**
   * Filled from the view whose ID is textView4, not from an ID called note.
   */
  public final TextView note;

  public GoodsItemBinding(ConstraintLayout root, ImageView goodsImg, TextView goodsSubtitle,
      TextView goodsTitle, TextView price, TextView note) {

    this.root = root;
    this.goodsImg = goodsImg;
    this.goodsSubtitle = goodsSubtitle;
    this.goodsTitle = goodsTitle;
    this.price = price;
    this.note = note;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }

  public static GoodsItemBinding bind(View rootView) {

    ImageView goodsImg;
    TextView goodsSubtitle;
    TextView goodsTitle;
    TextView price;
    TextView note;
    int viewId;
    viewId = R.id.goodsImg;
    goodsImg = ViewBindings.findChildViewById(rootView, viewId);
    if (goodsImg != null) {
      viewId = R.id.goodsSubtitle;
      goodsSubtitle = ViewBindings.findChildViewById(rootView, viewId);
      if (goodsSubtitle != null) {
        viewId = R.id.goodsTitle;
        goodsTitle = ViewBindings.findChildViewById(rootView, viewId);
        if (goodsTitle != null) {
          viewId = R.id.price;
          price = ViewBindings.findChildViewById(rootView, viewId);
          if (price != null) {
            // The field name and the ID differ here, so a missing view is reported as textView4 in
            // the exception message.
            viewId = R.id.textView4;
            note = ViewBindings.findChildViewById(rootView, viewId);
            if (note != null) {
              return new GoodsItemBinding((ConstraintLayout) rootView, goodsImg, goodsSubtitle,
                  goodsTitle, price, note);
            }
          }
        }
      }
    }
    // viewId still holds the ID of the failed lookup, because each branch sets it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
