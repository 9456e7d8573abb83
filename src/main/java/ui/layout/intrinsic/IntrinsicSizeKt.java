/*
 * Extension helper that chains the min or max intrinsic size modifier onto a Compose Modifier,
 * chosen by the given IntrinsicSize.
 */
package ui.layout.intrinsic;

import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public abstract class IntrinsicSizeKt {
    public static final Modifier applyIntrinsicSize(Modifier modifier, IntrinsicSize intrinsicSize) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(intrinsicSize, "intrinsicSize");
        switch (intrinsicSize) {
            case Min:
                return modifier.then(MinIntrinsicSizeModifier.INSTANCE);
            case Max:
                return modifier.then(MaxIntrinsicSizeModifier.INSTANCE);
            // Neither of the two cases above reaches this; it acts as an exhaustive Kotlin when
            // and throws NoWhenBranchMatchedException for any other IntrinsicSize constant.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
