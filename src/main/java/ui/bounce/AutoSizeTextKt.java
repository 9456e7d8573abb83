/*
 * Composable that draws one string in one color at the largest font size, stepping down from the
 * given size, at which the measured layout stops reporting its h() condition. The measure block
 * and the draw block share a remembered MutableState holding the last TextLayoutResult:
 * measurement writes it and drawing reads it, so nothing is drawn before the first measurement.
 * Both blocks are cached in the composer and rebuilt only when their keys report a change. A
 * restart lambda re-invokes AutoSizeText with the same arguments.
 */
package ui.bounce;

import a3.Constraints;
import a3.IntSize;
import a3.TextUnit;
import a3.TextUnitKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutModifierKt;

import b1.Composer;
import b1.ComposerKt;
import b1.MutableState;
import b1.RecomposeScopeImplKt;
import b1.ScopeUpdateScope;
import b1.SnapshotStateKt__SnapshotStateKt;

import bb0.Function1;
import bb0.Function2;
import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import f2.Measurable;
import f2.MeasureResult;
import f2.MeasureScope;
import f2.Placeable;

import g0.CanvasKt;

import o2.TextLayoutResult;
import o2.TextMeasurer;
import o2.TextMeasurerHelperKt;
import o2.TextPainterKt;
import o2.TextStyle;

import oa0.Unit;

import r1.OffsetKt;
import r1.Size;

import s1.Color;

import u1.DrawScope;

public abstract class AutoSizeTextKt {
    /**
     * changed gives each argument a three-bit slot: text in mask 14, fontSize in 112 and color in
     * 896; a zero slot means the caller sent no information, so the composer is asked and 4/2,
     * 32/16 or 256/128 is recorded.
     */
    public static final void AutoSizeText(final String text, final long fontSize, final long color, Composer composer, final int changed) {
        int changed2;
        final TextMeasurer textMeasurer;
        Intrinsics.checkNotNullParameter(text, "text");
        Composer startedComposer = composer.h(-762213376);
        if ((changed & 14) == 0) {
            changed2 = (startedComposer.Q(text) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 112) == 0) {
            changed2 |= startedComposer.d(fontSize) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            changed2 |= startedComposer.d(color) ? 256 : 128;
        }
        int dirty = changed2;
        // 731 covers bit 0 plus the low two bits of each slot; it equals 146 only when bit 0 is
        // clear and the slots hold 2, 16 and 128, in which case only J runs and the body is
        // skipped.
        if ((dirty & 731) == 146 && startedComposer.i()) {
            startedComposer.J();
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(-762213376, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.common.AutoSizeText (AutoSizeText.kt:22)");
            }
            TextMeasurer textMeasurer2 = TextMeasurerHelperKt.a(0, startedComposer, 0, 1);
            startedComposer.z(-492369756);
            // The sentinel from Composer.a.a() means nothing is stored yet, so the state is
            // created once with a null initial value and reused on later passes.
            Object stateValue = startedComposer.A();
            if (stateValue == Composer.a.a()) {
                stateValue = SnapshotStateKt__SnapshotStateKt.k(null, null, 2, null);
                startedComposer.s(stateValue);
            }
            startedComposer.P();
            final MutableState layout = (MutableState) stateValue;
            Modifier.Companion modifier = Modifier.a_7;
            // A change in any of the five keys rebuilds the measure block, so a new text, size,
            // color or measurer takes effect.
            Object[] keys = {TextUnit.b(fontSize), Color.i(color), textMeasurer2, text, layout};
            startedComposer.z(-568225417);
            boolean invalid = false;
            for (int index = 0; index < 5; index++) {
                invalid |= startedComposer.Q(keys[index]);
            }
            Object measureBlock = startedComposer.A();
            if (invalid || measureBlock == Composer.a.a()) {
                textMeasurer = textMeasurer2;
                // Shrinks the font size until the text no longer overflows
                final class AutoSizeMeasure extends Lambda implements Function3 {
                    public AutoSizeMeasure() {
                        super(3);
                    }

                    public final MeasureResult measure(MeasureScope $this$layout, Measurable measurable, long constraints) {
                        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
                        Intrinsics.checkNotNullParameter(measurable, "measurable");
                        float currentSize = TextUnit.h(fontSize);
                        TextLayoutResult layoutResult;
                        // Each pass measures at the current size and only then lowers it by 1.
                        // Starting at 16, if the layout at 16 still meets h() the text is measured
                        // at 15, and if that one passes, the layout measured at 15 is kept.
                        do {
                            TextStyle style = TextStyle.c(TextStyle.d.a(), color, TextUnitKt.e(currentSize), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
                            layoutResult = TextMeasurer.b(textMeasurer, text, style, 0, false, 1, constraints, null, null, null, false, 972, null);
                            currentSize += -1.0f;
                        } while (layoutResult.h());
                        // Stored for the draw block, and also a key of that block, so a new layout
                        // triggers redrawing.
                        AutoSizeTextKt.setLayout(layout, layoutResult);
                        // The inner content is measured with constraints built by Constraints.e
                        // from the incoming ones and the text layout's size, then placed with
                        // offsets 0 and 0 through AutoSizeTextPlacement.
                        Placeable placeable = measurable.S(Constraints.e(constraints, IntSize.g(layoutResult.A()), 0, IntSize.f(layoutResult.A()), 0, 10, null));
                        return MeasureScope.F($this$layout, placeable.N0(), placeable.A0(), null, new AutoSizeTextPlacement(placeable), 4, null);
                    }

                    @Override
                    public Object invoke(Object p1, Object p2, Object p3) {
                        return measure((MeasureScope) p1, (Measurable) p2, ((Constraints) p3).t());
                    }
                }
                AutoSizeMeasure autoSizeMeasure = new AutoSizeMeasure();
                startedComposer.s(autoSizeMeasure);
                measureBlock = autoSizeMeasure;
            } else {
                textMeasurer = textMeasurer2;
            }
            startedComposer.P();
            Modifier layoutModifier = LayoutModifierKt.a(modifier, (Function3) measureBlock);
            startedComposer.z(1157296644);
            // The draw block is keyed only on the layout state, because text, size and color reach
            // drawing only through the stored layout.
            boolean invalid2 = startedComposer.Q(layout);
            Object drawBlock = startedComposer.A();
            if (invalid2 || drawBlock == Composer.a.a()) {
                // Draws the measured text centered horizontally
                final class AutoSizeDraw extends Lambda implements Function1 {
                    public AutoSizeDraw() {
                        super(1);
                    }

                    public final void draw(DrawScope $this$Canvas) {
                        Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                        // The value is null until measurement has run once, and then nothing is
                        // drawn.
                        TextLayoutResult current = AutoSizeTextKt.getLayout(layout);
                        if (current != null) {
                            // x is half the difference between the canvas width and the text
                            // width; a 300-wide canvas with 200-wide text gives x = 50.
                            float x = (Size.k($this$Canvas.b()) - IntSize.g(current.A())) / 2.0f;
                            // The text is drawn from the top edge of the canvas, which is as high
                            // as the text.
                            TextPainterKt.c($this$Canvas, current, 0L, OffsetKt.a(x, 0.0f), 0.0f, null, null, null, 0, 250, null);
                        }
                    }

                    @Override
                    public Object invoke(Object p1) {
                        draw((DrawScope) p1);
                        return Unit.INSTANCE;
                    }
                }
                AutoSizeDraw autoSizeDraw = new AutoSizeDraw();
                startedComposer.s(autoSizeDraw);
                drawBlock = autoSizeDraw;
            }
            startedComposer.P();
            // The Canvas carries the shrinking layout modifier and the cached draw block.
            CanvasKt.a(layoutModifier, (Function1) drawBlock, startedComposer, 0);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        ScopeUpdateScope endRestartGroup = startedComposer.k();
        if (endRestartGroup != null) {
            final class AutoSizeRecompose extends Lambda implements Function2 {
                public AutoSizeRecompose() {
                    super(2);
                }

                public final void content(Composer $composer2, int flags) {
                    // Re-enters AutoSizeText with the captured arguments and changed with bit 0
                    // set.
                    AutoSizeTextKt.AutoSizeText(text, fontSize, color, $composer2, RecomposeScopeImplKt.a(changed | 1));
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    content((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new AutoSizeRecompose());
        }
    }

    /**
     * Casts the stored value; it returns null while no layout has been recorded.
     */
    public static final TextLayoutResult getLayout(MutableState state) {
        return (TextLayoutResult) state.getValue();
    }

    public static final void setLayout(MutableState state, TextLayoutResult result) {
        state.setValue(result);
    }
}
