/*
 * Holds two Function2 values created once when the class loads, wrapping GiftDetailLambda1 and
 * GiftDetailLambda2 under the same numeric keys those lambdas pass.
 */
package gift;

import bb0.Function2;

public final class GiftDetailComposables {

    public static final GiftDetailComposables INSTANCE = new GiftDetailComposables();

    public static Function2 detailScreenContent = i1.c_2.c(1876166824, false, GiftDetailLambda1.INSTANCE);

    public static Function2 placeholderContent = i1.c_2.c(1248464456, false, GiftDetailLambda2.INSTANCE);

    public final Function2 getLambda2() {
        return placeholderContent;
    }
}
