/*
 * Draws a small animated equalizer of white rounded bars that rise from a shared bottom line, with
 * three bars added at construction. startAnim grows each bar from zero to a random first level.
 * When that set ends, startLoopAnim cycles each bar through six random levels forever. Cancelling
 * either set, as stopAnim and detaching from the window do, starts startResetAnim unless a reset
 * is already running; it drops the bars back to zero and marks them idle. Each bar keeps its
 * chosen levels between phases, and every animator update calls invalidate so onDraw repaints the
 * bars left to right with the shared waveX cursor.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;

import util.ViewUtils;

public final class PlayingWaveView extends View {
    public static final int $stable = 8;

    /**
     * White fill paint used both for each bar's rounded rectangle and for its square base.
     */
    public final Paint paint;
    /**
     * Horizontal draw cursor: onDraw resets it to 0 and each drawWave advances it by waveWidth +
     * waveMargin, so with a 3dp width and a 1dp margin the bars start at 0, 4dp and 8dp.
     */
    public float waveX;

    /**
     * Bars in left-to-right draw order; each animator set is built by walking this list.
     */
    public final List<AnimateRectF> waves;

    /**
     * Each of the three sets is replaced by a new instance whenever its phase starts, and the
     * listeners check isRunning on the current instance so a phase is not started twice.
     */
    public AnimatorSet startAnimSet = new AnimatorSet();

    public AnimatorSet repeatAnimSet = new AnimatorSet();

    public AnimatorSet resetAnimSet = new AnimatorSet();
    /**
     * Vertical offset added to every bar's bottom edge; it starts at 0.
     */
    public float baseY;
    /**
     * Level bounds in whole dp. Random bar heights fall between minValue and maxValue, split at
     * (maxValue + minValue) / 2, and the bar bottoms sit maxValue dp below baseY. Both halves must
     * be non-empty, so maxValue - minValue must be at least 2; otherwise Random.nextInt throws
     * IllegalArgumentException (for example 6 and 5 give the empty range 5 until 5).
     */
    public int maxValue = 12;
    public int minValue = 5;
    public float waveMargin = ViewUtils.dpToPx(1.0f);
    public float cornersRadius = ViewUtils.dpToPx(1.0f);
    public float waveWidth = ViewUtils.dpToPx(3.0f);

    // One bar of the wave; its height is driven through the "amp" property.
    public final class AnimateRectF {
        /**
         * Current bar height in pixels, written by ObjectAnimator through setAmp; the bar reaches
         * up from its bottom edge by this amount.
         */
        public float amp;

        /**
         * Six levels in pixels, chosen by createStartAnimator and read by the repeat and reset
         * animators, so createStartAnimator must run first or createRepeatAnimator fails on a null
         * array.
         */
        public float[] floatArray;
        /**
         * Starts false. startAnim's start listener clears it and the reset set's end listener sets
         * it; while it is false, drawWave adds a square base.
         */
        public boolean idle;

        public RectF rect = new RectF();

        public AnimateRectF() {
        }

        /**
         * Draws this bar at the shared waveX cursor and then advances the cursor, so bars must be
         * drawn in list order after waveX is reset. With baseY 0 and default values, a bar with
         * amp 8dp spans y 4dp to 12dp.
         */
        public final void drawWave(Canvas canvas) {
            RectF rectF = this.rect;
            PlayingWaveView playingWaveView = PlayingWaveView.this;
            rectF.set(playingWaveView.waveX, (playingWaveView.baseY + playingWaveView.getMaxWave()) - this.amp, playingWaveView.waveX + playingWaveView.waveWidth, playingWaveView.baseY + playingWaveView.getMaxWave());
            // With a null canvas the rect is still updated and the cursor still advances; only the
            // drawing is skipped.
            if (canvas != null) {
                RectF bounds = this.rect;
                PlayingWaveView view = PlayingWaveView.this;
                float radius = view.cornersRadius;
                canvas.drawRoundRect(bounds, radius, radius, view.paint);
            }
            // While animating, the rounded bottom corners are covered with a square base.
            if (!this.idle) {
                // The base runs from 1dp above the maxWave line down to the bar's bottom edge.
                // With baseY 0 and default values that is y 11dp to 12dp, which covers the 1dp
                // corner radius.
                this.rect.set(PlayingWaveView.this.waveX, PlayingWaveView.this.getMaxWave() - ViewUtils.dpToPx(1.0f), PlayingWaveView.this.waveX + PlayingWaveView.this.getWaveWidth(), PlayingWaveView.this.baseY + PlayingWaveView.this.getMaxWave());
                if (canvas != null) {
                    canvas.drawRect(this.rect, PlayingWaveView.this.paint);
                }
            }
            PlayingWaveView view = PlayingWaveView.this;
            view.waveX += view.waveWidth + view.waveMargin;
        }

        public final float[] getFloatArray() {
            return this.floatArray;
        }

        /**
         * A random whole dp value from the midpoint up to but not including maxValue, converted to
         * pixels; with 12 and 5 the result is 8 to 11dp.
         */
        public final float getHighLevel() {
            return ViewUtils.dpToPx(Random.Default.nextInt((PlayingWaveView.this.getMaxValue() + PlayingWaveView.this.getMinValue()) / 2, PlayingWaveView.this.getMaxValue()));
        }

        /**
         * A random whole dp value from minValue up to but not including the midpoint; with 12 and
         * 5 the result is 5 to 7dp.
         */
        public final float getLowLevel() {
            return ViewUtils.dpToPx(Random.Default.nextInt(PlayingWaveView.this.getMinValue(), (PlayingWaveView.this.getMaxValue() + PlayingWaveView.this.getMinValue()) / 2));
        }

        public final void setIdle(boolean idle) {
            this.idle = idle;
        }

        public final void setFloatArray(float[] floatArray) {
            this.floatArray = floatArray;
        }

        @Keep
        public final void setAmp(float amp) {
            this.amp = amp;
        }

        // Alternates high and low levels, starting high for even bars and low for odd ones.
        public final Float[] createLevels(int index) {
            // For example, index 1 gives low, high, low, high, low, high, so neighbouring bars
            // move in opposite directions during the loop.
            return index % 2 == 0 ? new Float[]{Float.valueOf(getHighLevel()), Float.valueOf(getLowLevel()), Float.valueOf(getHighLevel()), Float.valueOf(getLowLevel()), Float.valueOf(getHighLevel()), Float.valueOf(getLowLevel())} : new Float[]{Float.valueOf(getLowLevel()), Float.valueOf(getHighLevel()), Float.valueOf(getLowLevel()), Float.valueOf(getHighLevel()), Float.valueOf(getLowLevel()), Float.valueOf(getHighLevel())};
        }

        /**
         * Stores fresh random levels for this bar and animates amp from 0 up to the first of them;
         * startAnim sets no duration, so the animator's default applies.
         */
        public final ObjectAnimator createStartAnimator(int index) {
            setFloatArray(ArraysKt.toFloatArray(createLevels(index)));
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "amp", 0.0f, ArraysKt.first(getFloatArray()));
            return animator;
        }

        public final ObjectAnimator createRepeatAnimator() {
            float[] levels = getFloatArray();
            // Uses a copy of all six levels as keyframes. With infinite repeat in reverse mode it
            // plays first to last and back again, starting from the level the start animation
            // ended on.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "amp", Arrays.copyOf(levels, levels.length));
            animator.setRepeatCount(-1);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            return animator;
        }

        public final ObjectAnimator createResetAnimator() {
            // Starts from the last stored level, or from 0 when the array is empty, and falls to
            // 0.
            Float last = ArraysKt.lastOrNull(getFloatArray());
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "amp", last != null ? last.floatValue() : 0.0f, 0.0f);
            return animator;
        }
    }

    public PlayingWaveView(Context context) {
        this(context, null, 0, 6, null);
    }

    public final float getCornersRadius() {
        return this.cornersRadius;
    }

    public final int getMaxValue() {
        return this.maxValue;
    }

    private final float getMaxWave() {
        return ViewUtils.dpToPx(this.maxValue);
    }

    public final int getMinValue() {
        return this.minValue;
    }

    public final float getWaveMargin() {
        return this.waveMargin;
    }

    public final float getWaveWidth() {
        return this.waveWidth;
    }

    public final void setCornersRadius(float cornersRadius) {
        this.cornersRadius = cornersRadius;
    }

    public final void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public final void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public final void setWaveMargin(float waveMargin) {
        this.waveMargin = waveMargin;
    }

    public final void setWaveWidth(float waveWidth) {
        this.waveWidth = waveWidth;
    }

    /**
     * Each call appends three new bars; the constructor calls it once, and any further call adds
     * three more.
     */
    public final void addWaves() {
        int i = 0;
        while (i < 3) {
            i++;
            this.waves.add(new AnimateRectF());
        }
    }

    /**
     * Cancels the start and repeat sets when they are running. Their cancel listeners then start
     * the reset animation, so the bars fall back to zero instead of freezing where they were. The
     * reset set itself is not cancelled here.
     */
    public final void stopAnim() {
        if (this.startAnimSet.isRunning()) {
            this.startAnimSet.cancel();
        }
        if (this.repeatAnimSet.isRunning()) {
            this.repeatAnimSet.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here keeps the endless repeat set from running on after the view leaves the
        // window.
        stopAnim();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each draw lays the bars out again from x 0, because drawWave moves waveX forward
        // cumulatively.
        this.waveX = 0.0f;
        for (AnimateRectF wave : this.waves) {
            wave.drawWave(canvas);
        }
    }

    public PlayingWaveView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PlayingWaveView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PlayingWaveView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The paint and the bar list must exist before addWaves runs and before any drawing; color
        // -1 is opaque white.
        Paint wavePaint = new Paint();
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(-1);
        this.paint = wavePaint;
        this.waves = new ArrayList();
        addWaves();
    }

    public final void startAnim() {
        clearAnimation();
        // A new set is built on each call, and each bar's createStartAnimator picks new random
        // levels.
        this.startAnimSet = new AnimatorSet();
        AnimatorSet animatorSet = this.startAnimSet;
        AnimatorSet.Builder builder = null;
        int index = 0;
        for (AnimateRectF next : this.waves) {
            int nextIndex = index + 1;
            // index is negative only after int overflow, which throwIndexOverflow reports.
            if (index >= 0) {
                ValueAnimator createStartAnimator = next.createStartAnimator(index);
                createStartAnimator.addUpdateListener(animation -> onStartAnimUpdate(this, animation));
                // The first animator anchors the builder and each later one is added with it, so
                // all bars animate at the same time.
                if (index == 0) {
                    builder = animatorSet.play(createStartAnimator);
                } else if (builder != null) {
                    builder.with(createStartAnimator);
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
            }
        }
        // Marks every bar non-idle as soon as the set starts, so drawWave adds the square bases
        // while the bars grow.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                for (AnimateRectF wave : PlayingWaveView.this.waves) {
                    wave.setIdle(false);
                }
            }
        });
        // On cancel the bars are brought back down unless a reset is already running.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                if (!PlayingWaveView.this.resetAnimSet.isRunning()) {
                    PlayingWaveView.this.startResetAnim();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        // When growth finishes, the endless loop takes over unless a loop is already running.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!PlayingWaveView.this.repeatAnimSet.isRunning()) {
                    PlayingWaveView.this.startLoopAnim();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        animatorSet.start();
    }

    /**
     * Each bar's animator calls this on every update, so the view repaints while any bar moves.
     */
    public static final void onStartAnimUpdate(PlayingWaveView playingWaveView, ValueAnimator valueAnimator) {
        playingWaveView.invalidate();
    }

    public final void startLoopAnim() {
        this.repeatAnimSet = new AnimatorSet();
        AnimatorSet animatorSet = this.repeatAnimSet;
        AnimatorSet.Builder builder = null;
        int index = 0;
        for (AnimateRectF next : this.waves) {
            int nextIndex = index + 1;
            if (index >= 0) {
                ValueAnimator createRepeatAnimator = next.createRepeatAnimator();
                createRepeatAnimator.addUpdateListener(animation -> onLoopAnimUpdate(this, animation));
                if (index == 0) {
                    builder = animatorSet.play(createRepeatAnimator);
                } else if (builder != null) {
                    builder.with(createRepeatAnimator);
                }
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
            }
        }
        // The set's duration is applied to each child, so one pass through the six levels takes
        // 2000 ms and the reverse pass another 2000 ms; the linear interpolator also applies to
        // all bars.
        animatorSet.setDuration(2000);
        animatorSet.setInterpolator(new LinearInterpolator());
        // Each child repeats forever, so this set never ends by itself; cancellation is its only
        // exit, and it leads into the reset.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                if (!PlayingWaveView.this.resetAnimSet.isRunning()) {
                    PlayingWaveView.this.startResetAnim();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        animatorSet.start();
    }

    public static final void onLoopAnimUpdate(PlayingWaveView playingWaveView, ValueAnimator valueAnimator) {
        playingWaveView.invalidate();
    }

    public final void startResetAnim() {
        AnimatorSet animatorSet = this.resetAnimSet;
        // This guard keeps a running reset from being restarted; the levels used are whatever each
        // bar stored at its last start.
        if (!animatorSet.isRunning()) {
            animatorSet = new AnimatorSet();
            this.resetAnimSet = animatorSet;
            AnimatorSet.Builder builder = null;
            int index = 0;
            for (AnimateRectF next : this.waves) {
                int nextIndex = index + 1;
                if (index >= 0) {
                    ValueAnimator createResetAnimator = next.createResetAnimator();
                    createResetAnimator.addUpdateListener(animation -> onResetAnimUpdate(this, animation));
                    if (index == 0) {
                        builder = animatorSet.play(createResetAnimator);
                    } else if (builder != null) {
                        builder.with(createResetAnimator);
                    }
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                }
            }
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Marking the bars idle removes the square bases and leaves the bars at zero
                    // height, and invalidate repaints that final state.
                    for (AnimateRectF animateRectF : PlayingWaveView.this.waves) {
                        animateRectF.setIdle(true);
                        PlayingWaveView.this.invalidate();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
            animatorSet.start();
        }
    }

    public static final void onResetAnimUpdate(PlayingWaveView playingWaveView, ValueAnimator valueAnimator) {
        playingWaveView.invalidate();
    }
}
