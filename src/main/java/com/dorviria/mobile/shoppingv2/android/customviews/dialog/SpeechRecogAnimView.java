/*
 * Draws a row of 45 vertical bars that jump to random heights, as a level meter during speech
 * recognition. Layout places each bar and caps its height by position. Each animation round then
 * tweens every bar from its last target to a new random one over 100 ms. The finished round starts
 * the next one until stopAnim sets the flag. Every animator frame invalidates the view, and onDraw
 * redraws all bars from their current amplitudes.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

import util.ViewUtils;

public final class SpeechRecogAnimView extends View {
  public static final int $stable = 8;

  public final Paint paint;

  /**
   * One entry per bar; onLayout treats the list index as the bar's position.
   */
  public List<WPath> paths;

  public boolean stopped;

  /**
   * Upper bound, in percent, for the random fraction each bar draws per round; setVolume only ever
   * stores 40 or 100.
   */
  public int volume;

  /**
   * An ended round restarts the loop only if it is still this one, so calling startAnim during a
   * running round does not leave two loops going.
   */
  private AnimatorSet currentRound;

  public SpeechRecogAnimView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Paint paint = new Paint();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(ViewUtils.getColor(context, R.color.momo_color));
    paint.setStrokeWidth(8f);
    paint.setStrokeCap(Paint.Cap.ROUND);
    this.paint = paint;
    this.paths = new ArrayList<>(45);
    for (int index = 0; index < 45; index++) {
      paths.add(new WPath(paint));
    }
    volume = 40;
  }

  public static final void invalidateOnUpdate(SpeechRecogAnimView view, ValueAnimator it) {
    view.invalidate();
  }

  public final void runAnimation() {
    AnimatorSet play = new AnimatorSet();
    int index = 0;
    AnimatorSet.Builder builder = null;
    for (WPath wPath : paths) {
      ValueAnimator animator = wPath.createAnimator(volume);
      animator.addUpdateListener((it) -> {
        invalidateOnUpdate(this, it);
      });
      // The first animator anchors the builder and the rest join with "with", so every bar moves
      // at the same time.
      if (index == 0) {
        builder = play.play(animator);
      } else if (builder != null) {
        builder.with(animator);
      }

      ++index;
    }
    play.setInterpolator(new LinearInterpolator());
    play.setDuration(100L);
    play.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
      }

      @Override
      public void onAnimationCancel(Animator animator) {
      }

      @Override
      public void onAnimationEnd(Animator animator) {
        // keep looping until stopAnim() is called, and only from the most recently started round
        if (!stopped && animator == currentRound) {
          runAnimation();
        }
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }
    });
    currentRound = play;
    play.start();
  }

  public final int getVolume() {
    return this.volume;
  }

  @Override
  public void onDraw(Canvas canvas) {
    for (WPath wPath : paths) {
      wPath.draw(canvas);
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Dividing by 46 for 45 bars leaves a gap at both edges: with width 460 the bars sit at x 10,
    // 20, ... 450.
    float averageWidth = (float) getWidth() / 46;
    float centerY = getHeight() >> 1;
    int idx = 0;
    for (WPath wPath : paths) {
      final int position = idx++;
      wPath.init(target -> {
        target.setX((position + 1) * averageWidth);
        target.setY(centerY);
        // Even at zero animated amplitude a bar keeps this half-height, so silence shows as short
        // stubs.
        target.setBaseline(centerY * 0.1f);
        // bars at both ends stay low, the next band on each side is medium, the middle is tallest
        int edgeCount = 7;
        float maxAmplitude;
        if ((position >= 0 && position < edgeCount) || (45 - edgeCount <= position && position < 45)) {
          maxAmplitude = centerY * 0.1f;
        } else if ((edgeCount <= position && position < edgeCount * 2)
            || (45 - edgeCount * 2 <= position && position < 45 - edgeCount)) {
          maxAmplitude = centerY * 0.5f;
        } else {
          maxAmplitude = centerY * 0.8f;
        }
        target.setMaxAmplitude(maxAmplitude);
        return Unit.INSTANCE;
      });
    }

    super.onLayout(changed, left, top, right, bottom);
  }

  public final void setVolume(int volume) {
    // Threshold on raw input: 7000 gives 100, so fractions reach 0.99; 5000 gives 40, so at most
    // 0.39.
    this.volume = volume > 6000 ? 100 : 40;
  }

  public final void startAnim() {
    this.stopped = false;
    this.runAnimation();
  }

  public final void stopAnim() {
    // Does not cancel the running round; it plays out its 100 ms, and its end listener then
    // declines to start another.
    this.stopped = true;
  }

  public static final class WPath {
    public final Paint paint;

    public final Path path;

    public float x;

    public float y;

    public float baseline;

    public float maxAmplitude;

    public float amplitude;

    /**
     * Target of the most recently started round, used as the starting value of the next one so
     * bars move without jumps.
     */
    public float startAmp;

    public WPath(Paint paint) {
      this.paint = paint;
      this.path = (new Path());
    }

    public static final void setStartAmp(WPath wPath, float amp) {
      wPath.startAmp = amp;
    }

    public final ValueAnimator createAnimator(int maxAmp) {
      // The upper bound is excluded, so volume 40 gives fractions 0.00 to 0.39. Before layout
      // maxAmplitude is 0 and so is every target. Example: maxAmplitude 80 and a draw of 25 give a
      // target of 20.
      float fraction = Random.Default.nextInt(0, maxAmp) / 100.0F;
      final float targetAmp = maxAmplitude * fraction;
      // The property name "amp" makes the animator call setAmp by reflection each frame, which is
      // why setAmp carries @Keep.
      ObjectAnimator animator = ObjectAnimator.ofFloat(this, "amp", new float[]{this.startAmp, targetAmp});
      animator.addListener(new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animator) {
          // Recorded at start, not end, so the next round, created after this one ends, begins
          // from this target.
          setStartAmp(WPath.this, targetAmp);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
      });
      return animator;
    }

    public final Path buildPath() {
      this.path.reset();
      // Vertical segment centred on y and twice the amplitude long: y 100 with amplitude 30 spans
      // 70 to 130.
      this.path.moveTo(this.x, this.y + this.amplitude);
      this.path.lineTo(this.x, this.y - this.amplitude);
      return this.path;
    }

    public final void init(Function1<WPath, Unit> block) {
      block.invoke(this);
    }

    public final void draw(Canvas canvas) {
      canvas.drawPath(this.buildPath(), this.paint);
    }

    public final void setBaseline(float baseline) {
      this.baseline = baseline;
    }

    public final void setMaxAmplitude(float maxAmplitude) {
      this.maxAmplitude = maxAmplitude;
    }

    public final void setX(float x) {
      this.x = x;
    }

    public final void setY(float y) {
      this.y = y;
    }

    @Keep
    public final void setAmp(float amp) {
      // The baseline is added on every frame: baseline 10 and amp 20 give a half-height of 30.
      this.amplitude = this.baseline + amp;
    }
  }
}
