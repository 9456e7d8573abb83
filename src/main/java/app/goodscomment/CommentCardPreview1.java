/*
 * Renders a comment card with its first argument set to true and every other optional argument
 * left null. It is a two-argument lambda (composer, change flags) registered in
 * CommentCardSingletons under the same key that its m_2.V call uses.
 */
package app.goodscomment;

import b1.k_2;
import b1.m_2;

import bb0.p_2;

import cb0.r_2;

import oa0.v_2;

public final class CommentCardPreview1 extends r_2 implements p_2 {

    public static final CommentCardPreview1 INSTANCE = new CommentCardPreview1();

    public CommentCardPreview1() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((k_2) obj, ((Number) obj2).intValue());
        return v_2.a;
    }

    public final void render(k_2 composer, int changed) {
        // Skips the body through composer.J() when changed & 11 equals 2 and composer.i() is true;
        // both changed = 2 and changed = 6 give 2.
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(-2132342359, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.goodscomment.ComposableSingletons$CommentCardKt.lambda-1.<anonymous> (CommentCard.kt:57)");
        }
        CommentCard.CommentCard(true, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, composer, 6, 0, 524286);
        if (m_2.K()) {
            m_2.U();
        }
    }
}
