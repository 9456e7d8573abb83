/*
 * Shows a two-button dialog only while isShow is true, with button slots that call back onConfirm
 * and onDismiss. ImgAlertDialog compares each argument with the previous composition through
 * change bits. It skips the whole body when all three arguments report unchanged and the composer
 * allows skipping. Otherwise it passes the button lambdas, a fixed size modifier, title and text
 * content from ComposableSingletons$ImgAlertDialogKt, and dialog properties to u0.f_2.a. After the
 * restart group closes, it registers RestartImgAlertDialog so the runtime can run it again with
 * the same captured arguments.
 */
package app.makeup.dialog;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class ImgAlertDialogKt {
    /**
     * $changed carries three bits per parameter: mask 14 for isShow, 112 for onConfirm and 896 for
     * onDismiss. The method fills in any slot the caller left at zero and collects the result in
     * $dirty.
     */
    public static final void ImgAlertDialog(final boolean isShow, final Function0<Unit> onConfirm, final Function0<Unit> onDismiss, Composer composer, final int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Composer $composer2 = composer.startRestartGroup(-2108582389);
        // If the caller gave no information for isShow, the composer is asked: 4 means it differs
        // from the last composition and 2 means it matches.
        if (($changed & 14) == 0) {
            $dirty = $changed | ($composer2.changed(isShow) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // This is the same test for onConfirm in its own slot. changedInstance compares by
        // identity, giving 32 (changed) or 16 (same); onDismiss below gives 256 or 128.
        if (($changed & 112) == 0) {
            $dirty |= $composer2.changedInstance(onConfirm) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer2.changedInstance(onDismiss) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the value when all three arguments matched. Example: a new
        // onConfirm gives 2 + 32 + 128 = 162, which masks with 731 to 130, not 146, so the body
        // runs even while skipping is allowed.
        if (($dirty & 731) != 146 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2108582389, $dirty, -1, "com.dorviria.mobile.shoppingv2.android.makeup.ui.ImgAlertDialog (ImgAlertDialog.kt:14)");
            }
            // When isShow is false nothing is emitted inside the group, so the dialog vanishes on
            // the next composition that passes false.
            if (isShow) {
                // Both leading flags are false, so under the library's meaning of these arguments
                // neither a back press nor a tap outside closes the dialog. Removal then depends
                // on the caller passing isShow as false.
                DialogProperties properties = new DialogProperties(false, false, null, 4, null);
                Modifier size = SizeKt.q(Modifier.Companion, Dp.g(280), Dp.g(155));
                // $dirty is reassigned above, so the button lambdas capture a copy
                final int dirtyFlags = $dirty;
                final class ConfirmButton extends Lambda implements Function2 {
                    public ConfirmButton() {
                        super(2);
                    }

                    public final void invoke(Composer innerComposer, int innerChanged) {
                        // (innerChanged & 11) == 2 means the composer reported nothing new for
                        // this slot. In that case the button content is reused when skipping is
                        // allowed.
                        if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                            innerComposer.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1076295970, innerChanged, -1,
                                        "com.dorviria.mobile.shoppingv2.android.makeup.ui.ImgAlertDialog.<anonymous> (ImgAlertDialog.kt:22)");
                            }
                            // onConfirm is the first argument here, so its bits are shifted into
                            // the first slot: 32 >> 3 = 4 (changed) and 16 >> 3 = 2 (same).
                            u0.l_2.c(onConfirm, null, false, null, null, null, null, null, null,
                                    ComposableSingletons$ImgAlertDialogKt.INSTANCE.getConfirmLabel(), innerComposer,
                                    dirtyFlags >> 3 & 14 | 0x30000000, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        invoke((Composer) o, ((Number) o1).intValue());
                        return Unit.INSTANCE;
                    }
                }
                // The key matches the one in the trace call, which ties the remembered lambda to
                // this call site so the same instance is reused across recompositions.
                ComposableLambda confirmButton = ComposableLambdaKt.composableLambda($composer2, -1076295970, true, new ConfirmButton());
                final class DismissButton extends Lambda implements Function2 {
                    public DismissButton() {
                        super(2);
                    }

                    public final void invoke(Composer innerComposer, int innerChanged) {
                        if ((innerChanged & 11) == 2 && innerComposer.getSkipping()) {
                            innerComposer.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(818037916, innerChanged, -1,
                                        "com.dorviria.mobile.shoppingv2.android.makeup.ui.ImgAlertDialog.<anonymous> (ImgAlertDialog.kt:31)");
                            }
                            // onDismiss sits in the 896 slot, so a shift by 6 moves it into the
                            // first slot: 256 >> 6 = 4 and 128 >> 6 = 2.
                            u0.l_2.c(onDismiss, null, false, null, null, null, null, null, null,
                                    ComposableSingletons$ImgAlertDialogKt.INSTANCE.getDismissLabel(), innerComposer,
                                    dirtyFlags >> 6 & 14 | 0x30000000, 510);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        invoke((Composer) o, ((Number) o1).intValue());
                        return Unit.INSTANCE;
                    }
                }
                ComposableLambda dismissButton = ComposableLambdaKt.composableLambda($composer2, 818037916, true, new DismissButton());
                ComposableSingletons$ImgAlertDialogKt singletons = ComposableSingletons$ImgAlertDialogKt.INSTANCE;
                // onDismiss is the first argument here as well, so its bits are shifted the same
                // way as in DismissButton.
                u0.f_2.a(onDismiss, confirmButton, size, dismissButton, singletons.getTitle(), singletons.getText(), null, 0L, 0L, properties, $composer2, $dirty >> 6 & 14 | 0x30036db0, 448);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // A restart lambda is stored only when the composer hands back a scope; with null, nothing
        // is registered.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets the runtime call this composable again on recomposition
            final class RestartImgAlertDialog extends Lambda implements Function2 {
                public RestartImgAlertDialog() {
                    super(2);
                }

                public final void invoke(Composer innerComposer, int innerChanged) {
                    // The rerun uses the values captured from this call, with flags derived from
                    // the original $changed after its lowest bit is set.
                    ImgAlertDialogKt.ImgAlertDialog(isShow, onConfirm, onDismiss, innerComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartImgAlertDialog());
        }
    }
}
