/*
 * Renders a reply block with a fixed date string and a fixed reply text; it is registered in
 * CommentCardSingletons as replyBlock under the key it passes to m_2.V.
 */
package app.goodscomment;

import b1.k_2;
import b1.m_2;

import bb0.p_2;

import cb0.r_2;

import oa0.v_2;

public final class CommentDateContent extends r_2 implements p_2 {

    public static final CommentDateContent INSTANCE = new CommentDateContent();

    public CommentDateContent() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((k_2) obj, ((Number) obj2).intValue());
        return v_2.a;
    }

    public final void render(k_2 composer, int changed) {
        // Uses the same skip rule as the other two-argument lambdas: when changed & 11 is 2 and
        // composer.i() is true, it only calls composer.J().
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(-894916787, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.goodscomment.ComposableSingletons$CommentCardKt.lambda-6.<anonymous> (CommentCard.kt:701)");
        }
        CommentCard.ReplyBlock("2020/05/16", "感謝您的購買支持", composer, 54);
        if (m_2.K()) {
            m_2.U();
        }
    }
}
