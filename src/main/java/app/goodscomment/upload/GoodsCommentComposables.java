/*
 * Holds four stateless composable lambdas. Each is wrapped once by ComposableLambdaKt.c under its
 * own fixed key and exposed through a static field and a matching getter on the shared instance.
 * Three take a RowScope receiver named for a TextButton and show a single string resource:
 * R.string.confirm in two of them and R.string.cancel in the third. The fourth takes no receiver
 * and shows R.string.comment_reedit_dialog_message. Each render either calls $composer.J() to skip
 * or emits one TextKt.b call, bracketed by ComposerKt.V and ComposerKt.U when ComposerKt.K() is
 * true.
 */
package app.goodscomment.upload;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function2;
import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import i1.ComposableLambdaKt;

import ui.layout.intrinsic.RowScope;

import l2.StringResources_androidKt;

import oa0.Unit;

import app.sync2.TextKt;

public final class GoodsCommentComposables {
    public static final GoodsCommentComposables instance = new GoodsCommentComposables();
    /**
     * Each key passed to ComposableLambdaKt.c here is repeated in the matching render's
     * ComposerKt.V call, so changing one means changing the other. The fields are not final, so
     * the getters return whatever is currently assigned.
     */
    public static Function3 confirmButtonContent = ComposableLambdaKt.c(1030662683, false, ConfirmButtonContent.instance);
    public static Function3 confirmDialogButtonContent = ComposableLambdaKt.c(723925283, false, ConfirmDialogButtonContent.instance);
    public static Function3 cancelButtonContent = ComposableLambdaKt.c(-1000916955, false, CancelButtonContent.instance);
    public static Function2 reeditMessageContent = ComposableLambdaKt.c(1731387946, false, ReeditMessageContent.instance);

    public final Function3 getConfirmButtonContent() {
        return confirmButtonContent;
    }

    public final Function3 getConfirmDialogButtonContent() {
        return confirmDialogButtonContent;
    }

    public final Function3 getCancelButtonContent() {
        return cancelButtonContent;
    }

    public final Function2 getReeditMessageContent() {
        return reeditMessageContent;
    }

    /**
     * Renders text only; the RowScope receiver goes through Intrinsics.h and is not otherwise
     * used.
     */
    public static final class ConfirmButtonContent extends Lambda implements Function3 {
        public static final ConfirmButtonContent instance = new ConfirmButtonContent();

        public ConfirmButtonContent() {
            super(3);
        }

        public final void render(RowScope $this$TextButton, Composer $composer, int $changed) {
            Intrinsics.h($this$TextButton, "$this$TextButton");
            // Rendering is skipped with $composer.J() only when ($changed & 81) equals 16 and
            // $composer.i() is true; any other combination emits the text.
            if (($changed & 81) != 16 || !$composer.i()) {
                if (ComposerKt.K()) {
                    ComposerKt.V(1030662683, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.allenix.ComposableSingletons$GoodsCommentScreenKt.lambda-1.<anonymous> (GoodsCommentScreen.kt:381)");
                }
                TextKt.b(StringResources_androidKt.a(R.string.confirm, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            } else {
                $composer.J();
            }
        }

        /**
         * Entry point for Function3: it unboxes the third argument from Number to int, calls
         * render and returns Unit.a, so callers must pass a RowScope, a Composer and a Number in
         * that order.
         */
        @Override // bb0.Function3
        public Object x0(Object p1, Object p2, Object p3) {
            render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
            return Unit.a;
        }
    }

    /**
     * Renders the same R.string.confirm text as ConfirmButtonContent, but as a separate object
     * with a different key, so either one can be changed without affecting the other.
     */
    public static final class ConfirmDialogButtonContent extends Lambda implements Function3 {
        public static final ConfirmDialogButtonContent instance = new ConfirmDialogButtonContent();

        public ConfirmDialogButtonContent() {
            super(3);
        }

        public final void render(RowScope $this$TextButton, Composer $composer, int $changed) {
            Intrinsics.h($this$TextButton, "$this$TextButton");
            if (($changed & 81) != 16 || !$composer.i()) {
                if (ComposerKt.K()) {
                    ComposerKt.V(723925283, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.allenix.ComposableSingletons$GoodsCommentScreenKt.lambda-2.<anonymous> (GoodsCommentScreen.kt:421)");
                }
                TextKt.b(StringResources_androidKt.a(R.string.confirm, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            } else {
                $composer.J();
            }
        }

        @Override // bb0.Function3
        public Object x0(Object p1, Object p2, Object p3) {
            render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
            return Unit.a;
        }
    }

    /**
     * Same structure and skip test as the two confirm contents, but reads R.string.cancel.
     */
    public static final class CancelButtonContent extends Lambda implements Function3 {
        public static final CancelButtonContent instance = new CancelButtonContent();

        public CancelButtonContent() {
            super(3);
        }

        public final void render(RowScope $this$TextButton, Composer $composer, int $changed) {
            Intrinsics.h($this$TextButton, "$this$TextButton");
            if (($changed & 81) != 16 || !$composer.i()) {
                if (ComposerKt.K()) {
                    ComposerKt.V(-1000916955, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.allenix.ComposableSingletons$GoodsCommentScreenKt.lambda-3.<anonymous> (GoodsCommentScreen.kt:413)");
                }
                TextKt.b(StringResources_androidKt.a(R.string.cancel, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            } else {
                $composer.J();
            }
        }

        @Override // bb0.Function3
        public Object x0(Object p1, Object p2, Object p3) {
            render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
            return Unit.a;
        }
    }

    /**
     * Unlike the other three, this takes only a Composer and an int, so its skip test uses mask 11
     * and expected value 2 instead of 81 and 16.
     */
    public static final class ReeditMessageContent extends Lambda implements Function2 {
        public static final ReeditMessageContent instance = new ReeditMessageContent();

        public ReeditMessageContent() {
            super(2);
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 11) != 2 || !$composer.i()) {
                if (ComposerKt.K()) {
                    ComposerKt.V(1731387946, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.allenix.ComposableSingletons$GoodsCommentScreenKt.lambda-4.<anonymous> (GoodsCommentScreen.kt:403)");
                }
                TextKt.b(StringResources_androidKt.a(R.string.comment_reedit_dialog_message, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                if (ComposerKt.K()) {
                    ComposerKt.U();
                }
            } else {
                $composer.J();
            }
        }

        /**
         * Unboxes the int from Number before calling render; a second argument that is not a
         * Number fails the cast.
         */
        @Override
        public Object invoke(Object p1, Object p2) {
            render((Composer) p1, ((Number) p2).intValue());
            return Unit.a;
        }
    }
}
