/*
 * Loops a like effect on one Lottie view. playLike starts one of three animations chosen at
 * random, and the end listener picks another each time one finishes, until cancelLike stops the
 * loop. The paused flag is the state these paths share; it starts true so no end event restarts
 * playback before playLike. Each animation setter first installs an image asset delegate that maps
 * the composition's image file names to bundled drawables, then loads and plays its raw animation.
 */
package app.home.common;

import android.animation.Animator;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.LottieAnimationView;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.random.Random;
import logging.Logger;

/**
 * random 播放 AnimationView 動畫，播放結束後再 random 接著播放動畫
 */
public final class LikeAnimator {

    /**
     * The single view this animator drives; every play and cancel call acts on it.
     */
    public final LottieAnimationView animationView;
    /**
     * True whenever the loop should not go on; the end listener reads it after each run.
     */
    public boolean paused;

    public LikeAnimator(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // The end is logged whether or not the loop continues, so each finished run shows
                // up once.
                final Logger.Companion logger = Logger.Companion;
                logger.log(LikeAnimator.this.getAnimationView() + " lottie end");

                // Stops here after cancelLike or before the first playLike, because both leave
                // paused true.
                if (LikeAnimator.this.getPaused()) return;

                logger.log(LikeAnimator.this.getAnimationView() + " lottie random");
                // Starts the next random run on the same view; its end comes back to this
                // listener, which forms the loop.
                LikeAnimator.this.playRandomLike(LikeAnimator.this.getAnimationView());
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });
        // Set after the listener is attached, so nothing loops until playLike clears it.
        paused = true;
    }

    public final boolean getPaused() {
        return paused;
    }

    public final LottieAnimationView getAnimationView() {
        return animationView;
    }

    public final void playLike() {
        // A call while a run is playing is ignored, so it neither restarts the current run nor
        // starts a second loop.
        if (animationView.isAnimating()) return;

        Logger.Companion.log(animationView + " lottie play");
        // Cleared before playing; otherwise the end listener would stop after the first run.
        paused = false;
        playRandomLike(animationView);
    }

    /**
     * Leaves paused unchanged, so a direct call while paused plays a single run with no follow-up.
     */
    public final void playRandomLike(final LottieAnimationView view) {
        // nextInt(1, 4) excludes 4, so the result is 1, 2 or 3, each equally likely and each
        // matched by a case.
        switch (Random.Default.nextInt(1, 4)) {
            case 1:
                setLowFreqLikeAnim(view);
                break;
            case 2:
                setMediumFreqLikeAnim(view);
                break;
            case 3:
                setHighFreqLikeAnim(view);
                break;
        }
    }

    public final void cancelLike() {
        // A call while nothing is animating does nothing.
        if (!animationView.isAnimating()) return;

        Logger.Companion.log(animationView + " lottie cancel");
        // Set before cancelAnimation, so any end callback raised by the cancel sees paused and
        // does not start a new run.
        paused = true;
        animationView.cancelAnimation();
        // clearAnimation is the View method and removes any view-level Animation; the Lottie run
        // itself is stopped by cancelAnimation above.
        animationView.clearAnimation();
    }


    public final void setLowFreqLikeAnim(final LottieAnimationView lottieAnimationView) {
        // The delegate is installed before the composition is loaded and played, so its images are
        // decoded through this mapping. Each asset's file name becomes a drawable id, which is
        // decoded from the view's resources.
        lottieAnimationView.setImageAssetDelegate(asset -> {
            final int res = getLowFreqAssetId(asset.getFileName());
            return BitmapFactory.decodeResource(lottieAnimationView.getResources(), res);
        });

        lottieAnimationView.setAnimation(R.raw.live_like_low_freq);
        lottieAnimationView.playAnimation();
    }

    public final void setMediumFreqLikeAnim(final LottieAnimationView lottieAnimationView) {
        // Same flow as the low-frequency setter, using the medium table and raw resource.
        lottieAnimationView.setImageAssetDelegate(asset -> {
            final int res = getMediumFreqAssetId(asset.getFileName());
            return BitmapFactory.decodeResource(lottieAnimationView.getResources(), res);
        });

        lottieAnimationView.setAnimation(R.raw.live_like_medium_freq);
        lottieAnimationView.playAnimation();
    }

    public final void setHighFreqLikeAnim(final LottieAnimationView lottieAnimationView) {
        // Same flow again, using the high table and raw resource.
        lottieAnimationView.setImageAssetDelegate(asset -> {
            final int res = getHighFreqAssetId(asset.getFileName());
            return BitmapFactory.decodeResource(lottieAnimationView.getResources(), res);
        });

        lottieAnimationView.setAnimation(R.raw.live_like_high_freq);
        lottieAnimationView.playAnimation();
    }

    /**
     * Maps img_0.png to img_8.png; null and any other name fall back to live_emoj_18, which is
     * also the entry for img_0.png.
     */
    private static int getLowFreqAssetId(String key) {
        if (key == null) return R.drawable.live_emoj_18;

        switch (key) {
            case "img_0.png":
                return R.drawable.live_emoj_18;
            case "img_1.png":
                return R.drawable.live_emoj_08;
            case "img_2.png":
                return R.drawable.live_emoj_19;
            case "img_3.png":
                return R.drawable.live_emoj_02;
            case "img_4.png":
                return R.drawable.live_emoj_11;
            case "img_5.png":
                return R.drawable.live_emoj_23;
            case "img_6.png":
                return R.drawable.live_emoj_05;
            case "img_7.png":
                return R.drawable.live_emoj_16;
            case "img_8.png":
                return R.drawable.live_emoj_14;
            default:
                return R.drawable.live_emoj_18;
        }
    }

    /**
     * Maps img_0.png to img_11.png; for example img_4.png gives live_emoj_18, and img_12.png,
     * which is not listed, also falls back to live_emoj_18.
     */
    private static int getMediumFreqAssetId(String key) {
        if (key == null) return R.drawable.live_emoj_18;

        switch (key) {
            case "img_0.png":
                return R.drawable.live_emoj_21;
            case "img_1.png":
                return R.drawable.live_emoj_23;
            case "img_2.png":
                return R.drawable.live_emoj_09;
            case "img_3.png":
                return R.drawable.live_emoj_03;
            case "img_4.png":
                return R.drawable.live_emoj_18;
            case "img_5.png":
                return R.drawable.live_emoj_08;
            case "img_6.png":
                return R.drawable.live_emoj_19;
            case "img_7.png":
                return R.drawable.live_emoj_14;
            case "img_8.png":
                return R.drawable.live_emoj_02;
            case "img_9.png":
                return R.drawable.live_emoj_11;
            case "img_10.png":
                return R.drawable.live_emoj_05;
            case "img_11.png":
                return R.drawable.live_emoj_16;
            default:
                return R.drawable.live_emoj_18;
        }
    }

    /**
     * Maps img_0.png to img_13.png, the widest of the three tables; null and any name outside it
     * yield live_emoj_18.
     */
    private static int getHighFreqAssetId(String key) {
        if (key == null) return R.drawable.live_emoj_18;

        switch (key) {
            case "img_0.png":
                return R.drawable.live_emoj_22;
            case "img_1.png":
                return R.drawable.live_emoj_21;
            case "img_2.png":
                return R.drawable.live_emoj_23;
            case "img_3.png":
                return R.drawable.live_emoj_09;
            case "img_4.png":
                return R.drawable.live_emoj_03;
            case "img_5.png":
                return R.drawable.live_emoj_18;
            case "img_6.png":
                return R.drawable.live_emoj_24;
            case "img_7.png":
                return R.drawable.live_emoj_08;
            case "img_8.png":
                return R.drawable.live_emoj_19;
            case "img_9.png":
                return R.drawable.live_emoj_14;
            case "img_10.png":
                return R.drawable.live_emoj_02;
            case "img_11.png":
                return R.drawable.live_emoj_11;
            case "img_12.png":
                return R.drawable.live_emoj_05;
            case "img_13.png":
                return R.drawable.live_emoj_16;
            default:
                return R.drawable.live_emoj_18;
        }
    }

}
