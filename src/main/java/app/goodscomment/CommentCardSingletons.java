/*
 * Holds the comment-card lambdas, each created once through i1.c_2.c. Each lambda is keyed with
 * the same number that the lambda passes to m_2.V, so a key and its lambda must be changed
 * together.
 */
package app.goodscomment;

import bb0.p_2;
import bb0.q_2;

public final class CommentCardSingletons {

    public static final CommentCardSingletons INSTANCE = new CommentCardSingletons();

    /**
     * The three two-argument lambdas (the two previews and the reply block) have no getters and
     * are read as fields; only the three-argument icon lambdas have getters.
     */
    public static p_2 loadingPreview = i1.c_2.c(-2132342359, false, CommentCardPreview1.INSTANCE);

    public static p_2 donePreview = i1.c_2.c(667972781, false, CommentCardPreview2.INSTANCE);

    public static q_2 removeIcon = i1.c_2.c(-857692808, false, RemoveIconContent.INSTANCE);

    public static q_2 magnifierIcon = i1.c_2.c(-1125770493, false, MagnifierIconContent.INSTANCE);

    public static q_2 playIcon = i1.c_2.c(-706414164, false, PlayIconContent.INSTANCE);

    public static p_2 replyBlock = i1.c_2.c(-894916787, false, CommentDateContent.INSTANCE);

    public final q_2 getRemoveIcon() {
        return removeIcon;
    }

    public final q_2 getMagnifierIcon() {
        return magnifierIcon;
    }

    public final q_2 getPlayIcon() {
        return playIcon;
    }
}
