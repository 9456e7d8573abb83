/*
 * Holds three composable lambdas for the edit button bars, each wrapped once at class load under
 * the key its lambda also passes to ComposerKt.V. Only lambda2 has a getter; the other two are
 * read from their public static fields.
 */
package app.track;

import bb0.Function2;
import bb0.Function3;
import i1.ComposableLambdaKt;

/* compiled from: EditButtonBar.kt */
public final class EditButtonBarSingletons {
    public static final EditButtonBarSingletons INSTANCE = new EditButtonBarSingletons();
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-274916557, false, EditButtonBarLambda1.INSTANCE);
    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(-659221601, false, CancelButtonLambda.INSTANCE);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-781336109, false, EditButtonBarLambda3.INSTANCE);

    public final Function3 getLambda2() {
        return lambda2;
    }
}
