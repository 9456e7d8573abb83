/*
 * Draws the play icon as a three-argument lambda (visibility scope, composer, flags), registered
 * in CommentCardSingletons as playIcon. It loads ic_goods_detail_play through l2.e_2.d and passes
 * it to t0_2.a with the description "play button" and n1_2.b.h(), where the other two icons use
 * g(). It has no skip branch, so it renders on every call.
 */
package app.goodscomment;

import b1.k_2;
import b1.m_2;

import bb0.q_2;

import cb0.r_2;

import com.dorviria.mobile.shoppingv2.android.R;

import e0.j_2;

import oa0.v_2;

import s1.n1_2;

import app.sync2.t0_2;

public final class PlayIconContent extends r_2 implements q_2 {

    public static final PlayIconContent INSTANCE = new PlayIconContent();

    public PlayIconContent() {
        super(3);
    }

    @Override
    public Object x0(Object obj, Object obj2, Object obj3) {
        render((j_2) obj, (k_2) obj2, ((Number) obj3).intValue());
        return v_2.a;
    }

    public final void render(j_2 visibilityScope, k_2 composer, int changed) {
        cb0.q_2.h(visibilityScope, "$this$AnimatedVisibility");
        if (m_2.K()) {
            m_2.V(-706414164, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.goodscomment.ComposableSingletons$CommentCardKt.lambda-5.<anonymous> (CommentCard.kt:688)");
        }
        t0_2.a(l2.e_2.d(R.drawable.ic_goods_detail_play, composer, 0), "play button", null, n1_2.b.h(), composer, 3128, 4);
        if (m_2.K()) {
            m_2.U();
        }
    }
}
