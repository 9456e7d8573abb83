/*
 * Shows a single banner item with a title, an item image and a background image, and sends taps on
 * the banner layout to the listener's goods-click function. Child views are looked up by id on
 * first use and then cached in their Lazy fields. bind sets the title and its typeface, starts
 * both image loads with a cross-fade, and replaces the click listener. The background load goes
 * through a custom target, so a recycled holder can cancel the previous item's load.
 */
package app.goods.item;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.text.EudcFont;
import app.home.model.GoodsInfoItem;
import app.search.text.BaseViewHolder;
import callbacks.ListScreenCallbacks;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorviria.mobile.shoppingv2.android.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EdmBannerHolder extends BaseViewHolder<GoodsInfoItem> {

  public final ListScreenCallbacks listener;

  public final View containerView;

  public final Lazy edmLayoutLazy;

  public final Lazy backgroundImageLazy;

  public final Lazy titleViewLazy;

  public final Lazy itemImageLazy;

  /**
   * The target of the latest background load, kept so the next bind can clear it before starting a
   * new load.
   */
  private CustomTarget<Drawable> backgroundTarget;

  /**
   * The title's typeface as inflated, captured in the constructor before any bind, so items
   * without the special font can get it back.
   */
  private final Typeface defaultTitleTypeface;

  public EdmBannerHolder(View containerView, ListScreenCallbacks listener) {
    super(containerView);
    Intrinsics.checkNotNullParameter(containerView, "containerView");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
    this.containerView = containerView;
    this.edmLayoutLazy = LazyKt.lazy(new Function0<ConstraintLayout>() {
      @Override
      public final ConstraintLayout invoke() {
        return (ConstraintLayout) EdmBannerHolder.this.getContainerView().findViewById(R.id.single_edm);
      }
    });
    this.backgroundImageLazy = LazyKt.lazy(new Function0<ImageView>() {
      @Override
      public final ImageView invoke() {
        return (ImageView) EdmBannerHolder.this.getContainerView().findViewById(R.id.ivBackground);
      }
    });
    this.titleViewLazy = LazyKt.lazy(new Function0<TextView>() {
      @Override
      public final TextView invoke() {
        return (TextView) EdmBannerHolder.this.getContainerView().findViewById(R.id.edm_title);
      }
    });
    this.itemImageLazy = LazyKt.lazy(new Function0<ImageView>() {
      @Override
      public final ImageView invoke() {
        return (ImageView) EdmBannerHolder.this.getContainerView().findViewById(R.id.item_pic);
      }
    });
    // Reading the title view here forces its lazy lookup during construction.
    this.defaultTitleTypeface = getTitleView().getTypeface();
  }

  public final ConstraintLayout getEdmLayout() {
    return (ConstraintLayout) this.edmLayoutLazy.getValue();
  }

  public final ImageView getItemImage() {
    return (ImageView) this.itemImageLazy.getValue();
  }

  public final ImageView getBackgroundImage() {
    return (ImageView) this.backgroundImageLazy.getValue();
  }

  public final TextView getTitleView() {
    return (TextView) this.titleViewLazy.getValue();
  }

  public View getContainerView() {
    return this.containerView;
  }

  public static final void onEdmLayoutClick(EdmBannerHolder edmBannerHolder, GoodsInfoItem goodsInfoItem, View view) {
    Intrinsics.checkNotNullParameter(edmBannerHolder, "this$0");
    Intrinsics.checkNotNullParameter(goodsInfoItem, "$t");
    // This banner always passes null as the second argument of the goods-click function.
    edmBannerHolder.listener.getOnGoodsClick().invoke(goodsInfoItem.getGoodsInfo(), null);
  }

  @Override
  public void bind(int position, final GoodsInfoItem t) {
    Intrinsics.checkNotNullParameter(t, "t");
    getTitleView().setText(t.getGoodsName().toString());
    // Names flagged by isMoWord get the font loaded from EudcFont; the else branch resets the
    // typeface because a recycled TextView keeps whatever the previous bind set.
    if (t.getGoodsName().isMoWord()) {
      TextView textView = getTitleView();
      EudcFont.FontLoader fontLoader = EudcFont.instance;
      Context context = getContainerView().getContext();
      Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
      textView.setTypeface(fontLoader.loadTypeface(context));
    } else {
      getTitleView().setTypeface(defaultTitleTypeface);
    }
    // The placeholder drawable shows in the item image until the image URL has loaded.
    RequestBuilder requestBuilderPlaceholder = Glide.with(getContainerView().getContext()).load(t.getImgUrl())
        .transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.main_page_load_default);
    requestBuilderPlaceholder.into(getItemImage());
    // Clearing the previous target cancels its request, so a slow load for an earlier item cannot
    // later set its background on this recycled view.
    if (backgroundTarget != null) {
      Glide.with(getContainerView().getContext()).clear(backgroundTarget);
    }
    backgroundTarget = Glide.with(getContainerView().getContext()).load(t.getEdmListBackgroundUrl())
        .transition(DrawableTransitionOptions.withCrossFade()).into(new CustomTarget<Drawable>() {
      // Nothing is done on clear, so the last background drawable stays in place until a new one
      // is ready.
      @Override
      public void onLoadCleared(Drawable placeholder) {
      }

      @Override
      public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // The drawable is set as the view's background, not as its image content.
        EdmBannerHolder.this.getBackgroundImage().setBackground(resource);
      }
    });
    // A new listener on each bind captures the current item and replaces the listener from the
    // previous bind.
    getEdmLayout().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        EdmBannerHolder.onEdmLayoutClick(EdmBannerHolder.this, t, view);
      }
    });
  }
}
