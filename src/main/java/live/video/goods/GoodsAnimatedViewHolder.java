/*
 * Shows one video goods card that appears once its picture finishes loading and hides itself again
 * after a delay. updateVideoGoods builds two chained animations and passes setVideoGoods a
 * callback. setVideoGoods binds text, throttled click handlers and a Coil image request; success
 * or error of that request starts scale_out. When scale_out ends it starts scale_in, which waits
 * 60 seconds and then resets the card to invisible with zero alpha. hide ends the card early, and
 * the imageDisposable and hideAnimation fields carry the in-flight request and hide animation
 * between these calls.
 */
package live.video.goods;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.LiveSquareGoodsBinding;
import app.text.EudcFont;

import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.live.VideoGoods;
import com.dorviria.mobile.shoppingv2.android.R;

import androidx.core.view.ViewCompat;

import coil.Coil;
import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import coil.transform.RoundedCornersTransformation;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import timber.log.Timber;

import util.ViewUtils;

public final class GoodsAnimatedViewHolder extends VideoGoodsItemHolder {
    /**
     * Binding whose root card is the item view; showing, hiding and resetting all act on this
     * root.
     */
    public final LiveSquareGoodsBinding binding;

    /**
     * Handle of the current Coil request, disposed before a new request is queued, in hide and on
     * detach, so that only the latest request stays in flight.
     */
    public Disposable imageDisposable;

    /**
     * Animation started by hide(). While it is set and started, a second hide(false) does not
     * start another one. updateVideoGoods and resetView clear it.
     */
    public Animation hideAnimation;

    /**
     * Cleanup of animation, visibility and image request depends on the root's attach state as it
     * is at construction time.
     */
    public GoodsAnimatedViewHolder(LiveSquareGoodsBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        MaterialCardView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = binding;
        final View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        // Already detached: clean up right away, otherwise once the view gets detached
        if (!ViewCompat.isAttachedToWindow(view)) {
            this.binding.getRoot().clearAnimation();
            resetView();
            Disposable disposable = this.imageDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        } else {
            // The listener removes itself on the first detach, so this cleanup runs once; a later
            // reattach and detach of the same view gets no cleanup from this holder.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    Intrinsics.checkNotNullParameter(v, "view");
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    Intrinsics.checkNotNullParameter(v, "view");
                    view.removeOnAttachStateChangeListener(this);
                    GoodsAnimatedViewHolder.this.binding.getRoot().clearAnimation();
                    resetView();
                    Disposable disposable = GoodsAnimatedViewHolder.this.imageDisposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            });
        }
    }

    /**
     * Static route that the animation listeners use to reach resetView.
     */
    public static final void resetViewOf(GoodsAnimatedViewHolder goodsAnimatedViewHolder) {
        goodsAnimatedViewHolder.resetView();
    }

    /**
     * Shows the card for new goods: scale_out waits for the image load, and scale_in follows it
     * and ends in resetView.
     */
    @Override // live.video.goods.VideoGoodsItemHolder
    public void updateVideoGoods(VideoGoods data) {
        Intrinsics.checkNotNullParameter(data, "data");
        final MaterialCardView view = this.binding.getRoot();
        // Forget any hide animation left from earlier data so that a later hide() builds and plays
        // a fresh one.
        this.hideAnimation = null;
        Intrinsics.checkNotNullExpressionValue(view, "bind$lambda$6");
        // The card becomes visible but keeps its current alpha, which is 0 after resetView, so it
        // stays unseen until scale_out starts and sets alpha to 1.
        ViewUtils.visible(view);
        final Animation animationLoadAnimation = AnimationUtils.loadAnimation(this.binding.getRoot().getContext(), R.anim.scale_in);
        // 60 seconds gives 60000 ms, so scale_in waits about a minute after it is started; when it
        // ends, the card is reset to invisible.
        animationLoadAnimation.setStartOffset(TimeUnit.SECONDS.toMillis(60));
        Intrinsics.checkNotNullExpressionValue(animationLoadAnimation, "loadAnimation(binding.ro…nds.inWholeMilliseconds }");
        animationLoadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                GoodsAnimatedViewHolder.resetViewOf(GoodsAnimatedViewHolder.this);
            }
        });
        final Animation animationLoadAnimation2 = AnimationUtils.loadAnimation(this.binding.getRoot().getContext(), R.anim.scale_out);
        Intrinsics.checkNotNullExpressionValue(animationLoadAnimation2, "loadAnimation(binding.ro…ontext, R.anim.scale_out)");
        animationLoadAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // resetView leaves alpha at 0, so without this step the animation would play on a
                // transparent card.
                view.setAlpha(1.0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains the two animations: scale_in starts here, and its 60000 ms start offset
                // does the waiting.
                view.startAnimation(animationLoadAnimation);
            }
        });
        // This callback reaches the Coil listener in setVideoGoods and starts scale_out on the
        // root once the image load succeeds or fails.
        setVideoGoods(data, new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                startScaleOut();
                return Unit.INSTANCE;
            }

            public final void startScaleOut() {
                view.startAnimation(animationLoadAnimation2);
            }
        });
    }

    /**
     * Returns an empty View built from the root's context; this holder shows goods in its own
     * bound card.
     */
    @Override // live.video.goods.VideoGoodsItemHolder
    public View createItemView(VideoGoods data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new View(this.binding.getRoot().getContext());
    }

    /**
     * Cancels the image request first in every case. With immediate true it drops any running
     * animation and resets at once; otherwise it plays scale_in and resets when that animation
     * ends.
     */
    public void hide(boolean immediate) {
        final MaterialCardView view = this.binding.getRoot();
        Disposable disposable = this.imageDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (immediate) {
            view.clearAnimation();
            resetView();
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view, "hide$lambda$8");
        int visibility = view.getVisibility();
        // 4 is View.INVISIBLE, so a card already reset is left alone. For example, after resetView
        // the visibility is 4 and nothing plays, while a visible card gets the animation.
        if (visibility != 4) {
            Animation animation = this.hideAnimation;
            // Skipped when a hide animation has already started, so repeated hide(false) calls do
            // not restart it while it runs.
            if (!(animation != null && animation.hasStarted())) {
                Animation animationLoadAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_in);
                Intrinsics.checkNotNullExpressionValue(animationLoadAnimation, "loadAnimation(context, R.anim.scale_in)");
                animationLoadAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation2) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation2) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation2) {
                        GoodsAnimatedViewHolder.resetViewOf(GoodsAnimatedViewHolder.this);
                    }
                });
                this.hideAnimation = animationLoadAnimation;
                view.startAnimation(animationLoadAnimation);
            }
        }
    }

    /**
     * Rebinding replaces every click listener with one that captures the new goods and a fresh
     * throttle clock, and it replaces the image request.
     */
    @Override // live.video.goods.VideoGoodsItemHolder
    public void setVideoGoods(final VideoGoods goods, final Function0 onLoaded) {
        Intrinsics.checkNotNullParameter(goods, "goods");
        Intrinsics.checkNotNullParameter(onLoaded, "onLoaded");
        // Cancel the request for earlier goods so that only the request for these goods stays
        // queued.
        Disposable disposable = this.imageDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.binding.goodsPriceText.setText(goods.getGoodsPrice());
        String name = goods.getGoodsName();
        // A null name is tested as an empty string. Only when MoString reports isMoWord is
        // goodsName switched to the typeface that EudcFont.instance loads.
        if (new MoString(name == null ? "" : name).isMoWord()) {
            LiveSquareGoodsBinding liveSquareGoodsBinding = this.binding;
            TextView goodsName = liveSquareGoodsBinding.goodsName;
            if (goodsName != null) {
                EudcFont.FontLoader eudcFontInstance = EudcFont.instance;
                Context context = liveSquareGoodsBinding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                Typeface typefaceLoadTypeface = eudcFontInstance.loadTypeface(context);
                goodsName.setTypeface(typefaceLoadTypeface);
            }
        }
        TextView goodsName2 = this.binding.goodsName;
        if (goodsName2 != null) {
            goodsName2.setText(goods.getGoodsName());
        }
        TextView quantityText = this.binding.quantityText;
        if (quantityText != null) {
            // The number is shown as its decimal string.
            quantityText.setText(String.valueOf(goods.getNumber()));
        }
        ImageView ivGoodsPic = this.binding.ivGoodsPic;
        Intrinsics.checkNotNullExpressionValue(ivGoodsPic, "binding.ivGoodsPic");
        String imgUrl = goods.getImgUrl();
        ImageLoader imageLoader = Coil.imageLoader(ivGoodsPic.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(ivGoodsPic.getContext()).data(imgUrl).target(ivGoodsPic);
        imageRequestBuilder.transformations(new RoundedCornersTransformation(ViewUtils.dpToPx(4.0f)));
        // onLoaded runs from both onSuccess and onError, so scale_out starts whichever of the two the
        // loader reports. onError also logs the failure.
        imageRequestBuilder.listener(new ImageRequest.Listener() {
            @Override
            public void onSuccess(ImageRequest request, SuccessResult result) {
                onLoaded.invoke();
            }

            @Override
            public void onStart(ImageRequest request) {
            }

            @Override
            public void onCancel(ImageRequest request) {
            }

            @Override
            public void onError(ImageRequest request, ErrorResult result) {
                Timber.e(result.getThrowable());
                onLoaded.invoke();
            }
        });
        // The handle is kept so that the next bind, hide or detach can dispose this request.
        this.imageDisposable = imageLoader.enqueue(imageRequestBuilder.build());
        // The picture, name, dollarText and price views all open the goods through getOnClick(); a
        // null entry in this list is skipped.
        List<View> clickableViews = (List<View>) CollectionsKt.listOf(new View[]{this.binding.ivGoodsPic, this.binding.goodsName, this.binding.dollarText, this.binding.goodsPriceText});
        for (final View view : clickableViews) {
            if (view != null) {
                // Each view gets its own LongRef starting at 0, so its first click always passes
                // the 700 ms check, and the views throttle independently of one another.
                final Ref.LongRef longRef = new Ref.LongRef();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View clickedView) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Ignore clicks within 700 ms of the last handled one
                        if (currentTimeMillis - longRef.element > 700L) {
                            Intrinsics.checkNotNullExpressionValue(clickedView, "it");
                            GoodsAnimatedViewHolder.this.getOnClick().invoke(goods);
                            // The time is stored only for handled clicks. For example, a click
                            // handled at 1000 makes one at 1500 (500 ms) ignored and one at 1701
                            // (701 ms) handled.
                            longRef.element = currentTimeMillis;
                        }
                    }
                });
            }
        }
        View buyButton = this.binding.buyButton;
        if (buyButton != null) {
            final Ref.LongRef longRef2 = new Ref.LongRef();
            // The buy button keeps its own throttle clock and calls getOnBuyClick() instead of
            // getOnClick().
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - longRef2.element > 700L) {
                        Intrinsics.checkNotNullExpressionValue(clickedView, "it");
                        GoodsAnimatedViewHolder.this.getOnBuyClick().invoke(goods);
                        longRef2.element = currentTimeMillis;
                    }
                }
            });
        }
    }

    /**
     * Leaves the card invisible with alpha 0 and hideAnimation cleared, the state that
     * updateVideoGoods and hide both start from. Only scale_out's start brings alpha back to 1.
     */
    public final void resetView() {
        MaterialCardView root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewUtils.invisible(root);
        this.binding.getRoot().setAlpha(0.0f);
        this.hideAnimation = null;
    }
}
