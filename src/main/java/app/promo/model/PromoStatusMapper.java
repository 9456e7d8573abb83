/*
 * Converts a PromoStatus to its code string: Promoting gives "1" and Registered gives "2".
 */
package app.promo.model;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class PromoStatusMapper {

    public static final String toCode(PromoStatus promoStatus) {
        // A null status throws before the switch is reached.
        Intrinsics.checkNotNullParameter(promoStatus, "<this>");
        String code;
        switch (promoStatus) {
            case Promoting:
                code = "1";
                break;
            case Registered:
                code = "2";
                break;
            // Not reached for the two current constants; a constant added to the enum without a
            // matching case here throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return code;
    }
}
