/*
 * Binds a ConstraintLayout-rooted layout that contains a custom GoodsSingleRowBanner, a Space
 * under it, a plain View, two ImageViews and four TextViews. bind looks each one up by resource ID
 * in field order and stops with NullPointerException at the first absent ID. It then passes the
 * found views and the cast root to the constructor, which only assigns them. Several locals in
 * bind are named after the view kind rather than the ID, so the ID constant, not the local name,
 * decides which field a view lands in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.GoodsSingleRowBanner;

public final class GoodsSingleRowBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GoodsSingleRowBanner banner;

  /**
   * The field keeps the ID's underscore spelling, unlike the other camel-case fields.
   */
  @NonNull
  public final Space banner_bottom_space;

  /**
   * Typed as a plain View, so bind accepts any view class carrying this ID.
   */
  @NonNull
  public final View btnIDNumberCancel;

  @NonNull
  public final ImageView buyPic;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsProcess;

  @NonNull
  public final TextView goodsType;

  @NonNull
  public final ImageView trashPic;

  /**
   * The order is root, banner, space, the plain View, buyPic, four TextViews, then trashPic. The
   * two ImageViews and the four TextViews share types, so a swap would still compile.
   */
  public GoodsSingleRowBannerBinding(
      @NonNull ConstraintLayout root,
      @NonNull GoodsSingleRowBanner banner,
      @NonNull Space banner_bottom_space,
      @NonNull View btnIDNumberCancel,
      @NonNull ImageView buyPic,
      @NonNull TextView goodsName,
      @NonNull TextView goodsPrice,
      @NonNull TextView goodsProcess,
      @NonNull TextView goodsType,
      @NonNull ImageView trashPic) {
    this.root = root;
    this.banner = banner;
    this.banner_bottom_space = banner_bottom_space;
    this.btnIDNumberCancel = btnIDNumberCancel;
    this.buyPic = buyPic;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsProcess = goodsProcess;
    this.goodsType = goodsType;
    this.trashPic = trashPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static GoodsSingleRowBannerBinding bind(@NonNull View rootView) {
    int id;
    // missingId is final yet assigned in each failure branch. Each assignment is followed by a
    // throw, so at most one runs.
    final String missingId;
    final GoodsSingleRowBanner idGoodsSingleRowBanner;
    id = R.id.banner;
    // This lookup must return a GoodsSingleRowBanner. Another view type with this ID throws
    // ClassCastException rather than the missing-view message.
    idGoodsSingleRowBanner = (GoodsSingleRowBanner) ViewBindings.findChildViewById(rootView, id);
    if (idGoodsSingleRowBanner == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final Space idGoodsSingleRowBannerBottomSpace;
    id = R.id.banner_bottom_space;
    idGoodsSingleRowBannerBottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
    if (idGoodsSingleRowBannerBottomSpace == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final View idBtnIDNumberCancel;
    id = R.id.btnIDNumberCancel;
    idBtnIDNumberCancel = ViewBindings.findChildViewById(rootView, id);
    if (idBtnIDNumberCancel == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // idIvGoodsBuy holds the view with ID buyPic and is passed as the buyPic argument.
    final ImageView idIvGoodsBuy;
    id = R.id.buyPic;
    idIvGoodsBuy = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (idIvGoodsBuy == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvGoodsName;
    id = R.id.goodsName;
    idTvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvGoodsName == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvGoodsPrice;
    id = R.id.goodsPrice;
    idTvGoodsPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvGoodsPrice == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvGoodsProcess;
    id = R.id.goodsProcess;
    idTvGoodsProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvGoodsProcess == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvGoodsType;
    id = R.id.goodsType;
    idTvGoodsType = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvGoodsType == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // idIvGoodsTrash holds the trashPic view. It is the last child checked, so its absence is
    // reported only when the other eight were found.
    final ImageView idIvGoodsTrash;
    id = R.id.trashPic;
    idIvGoodsTrash = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (idIvGoodsTrash == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The root cast to ConstraintLayout runs only after all nine children resolve.
    return new GoodsSingleRowBannerBinding(
	(ConstraintLayout) rootView, idGoodsSingleRowBanner, idGoodsSingleRowBannerBottomSpace, idBtnIDNumberCancel, idIvGoodsBuy, idTvGoodsName, idTvGoodsPrice, idTvGoodsProcess, idTvGoodsType, idIvGoodsTrash);
  }
}
