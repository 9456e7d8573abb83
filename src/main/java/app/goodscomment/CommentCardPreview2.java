/*
 * Renders a fully populated comment card with comment text, four media entries, two date strings,
 * a reply text and edit mode ALREADY_DONE. It is the second two-argument lambda registered in
 * CommentCardSingletons, and it uses the same skip check and the same m_2.V / m_2.U bracketing as
 * the first.
 */
package app.goodscomment;

import b1.k_2;
import b1.m_2;

import bb0.p_2;

import cb0.r_2;

import com.dorviria.mobile.domain.data.model.goodscomment.MyOrderCommentResult;
import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo;

import java.util.UUID;

import oa0.v_2;

import pa0.s_2;

public final class CommentCardPreview2 extends r_2 implements p_2 {

    public static final CommentCardPreview2 INSTANCE = new CommentCardPreview2();

    public CommentCardPreview2() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((k_2) obj, ((Number) obj2).intValue());
        return v_2.a;
    }

    public final void render(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (m_2.K()) {
            m_2.V(667972781, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.goodscomment.ComposableSingletons$CommentCardKt.lambda-2.<anonymous> (CommentCard.kt:65)");
        }
        // Each MediaInfo gets empty strings and two fresh random UUIDs, so every render call
        // builds entries with different ids; the array is passed through s_2.n before it reaches
        // CommentCard.
        CommentCard.CommentCard(false, "讚到爆", null, null, s_2.n(new MediaInfo[]{new MediaInfo("", "", UUID.randomUUID(), UUID.randomUUID(), ""), new MediaInfo("", "", UUID.randomUUID(), UUID.randomUUID(), ""), new MediaInfo("", "", UUID.randomUUID(), UUID.randomUUID(), ""), new MediaInfo("", "", UUID.randomUUID(), UUID.randomUUID(), "")}), null, null, null, null, null, null, null, "2020/05/15", "2020/05/16", "感謝您的購買支持", null, null, MyOrderCommentResult.EditMode.ALREADY_DONE, null, composer, 32822, 12610944, 364524);
        if (m_2.K()) {
            m_2.U();
        }
    }
}
