/*
 * Binds a FrameLayout-rooted layout with three content LinearLayouts, a fresh-goods LinearLayout,
 * a top line view and three TextViews. bind first takes the root itself as the frame, then looks
 * up eight required child ids in order. It throws a NullPointerException naming the first one
 * missing. root and frame both end up holding the same FrameLayout object, so either field reaches
 * the container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReturnGoodsBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * Holds the same object as root, because bind passes rootView for both. It is not a separate
   * child view and has no id lookup of its own.
   */
  public final FrameLayout frame;

  public final LinearLayout freshGoods;

  public final TextView lineOne;

  public final TextView lineTwo;

  public final TextView simGoodsReturn;

  public final LinearLayout returnGoodsContent;

  public final LinearLayout returnGoodsContentSet;

  public final LinearLayout returnGoodsContentSim;

  public final View topLine;

  /**
   * freshGoods is the fourth LinearLayout argument, after the three content layouts, while the
   * fields are declared in another order. The four share one type, so their positions must be kept
   * aligned with bind by hand.
   */
  public ReturnGoodsBinding(
      FrameLayout root,
      FrameLayout frame,
      LinearLayout returnGoodsContent,
      LinearLayout returnGoodsContentSet,
      LinearLayout returnGoodsContentSim,
      LinearLayout freshGoods,
      View topLine,
      TextView lineOne,
      TextView lineTwo,
      TextView simGoodsReturn) {
    this.root = root;
    this.frame = frame;
    this.returnGoodsContent = returnGoodsContent;
    this.returnGoodsContentSet = returnGoodsContentSet;
    this.returnGoodsContentSim = returnGoodsContentSim;
    this.freshGoods = freshGoods;
    this.topLine = topLine;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.simGoodsReturn = simGoodsReturn;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ReturnGoodsBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any id lookup and has no null check. A root that is not a
      // FrameLayout throws ClassCastException before any missing child can be reported.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.lay_return_goods_content;
      LinearLayout layReturnGoodsContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layReturnGoodsContent == null) {
        break missingId;
      }

      id = R.id.lay_return_goods_content_set;
      LinearLayout layReturnGoodsContentSet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layReturnGoodsContentSet == null) {
        break missingId;
      }

      id = R.id.lay_return_goods_content_sim;
      LinearLayout layReturnGoodsContentSim = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layReturnGoodsContentSim == null) {
        break missingId;
      }

      // The view under layout_5h_fresh_goods is stored in the freshGoods field. The names do not
      // match, so search by the id when tracing this view.
      id = R.id.layout_5h_fresh_goods;
      LinearLayout layout5HFreshGoods = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout5HFreshGoods == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_return_goods_line1;
      TextView tvReturnGoodsLine1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReturnGoodsLine1 == null) {
        break missingId;
      }

      id = R.id.tv_return_goods_line2;
      TextView tvReturnGoodsLine2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReturnGoodsLine2 == null) {
        break missingId;
      }

      id = R.id.tv_sim_goods_return;
      TextView tvSimGoodsReturn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSimGoodsReturn == null) {
        break missingId;
      }

      // rootView is cast a second time for root; both casts give the same reference as frame.
      return new ReturnGoodsBinding((FrameLayout) rootView, frame, layReturnGoodsContent, layReturnGoodsContentSet, layReturnGoodsContentSim, layout5HFreshGoods, topLine, tvReturnGoodsLine1, tvReturnGoodsLine2, tvSimGoodsReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
