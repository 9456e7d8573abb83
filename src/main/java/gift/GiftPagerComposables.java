/*
 * Holds one Function3, created when the class loads from TextButtonLambda1, under the key
 * -1106440332 that the lambda also uses.
 */
package gift;

import bb0.Function3;

public final class GiftPagerComposables {

    public static final GiftPagerComposables INSTANCE = new GiftPagerComposables();

    public static Function3 textButtonContent = i1.c_2.c(-1106440332, false, TextButtonLambda1.INSTANCE);

    public final Function3 getTextButtonContent() {
        return textButtonContent;
    }
}
