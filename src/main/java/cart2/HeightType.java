/*
 * Maps two height modes to string codes through value: Null to "-1" and SetHeightType to "1";
 * companion is an empty holder.
 */
package cart2;

public enum HeightType {
    Null("-1"),
    SetHeightType("1");
    public final String value;

    HeightType(String getValue) {
        this.value = getValue;
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

}
