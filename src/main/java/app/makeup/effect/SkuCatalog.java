package app.makeup.effect;

/** Values of the makeup SDK's SKU catalogue as its tables keep them. */
public final class SkuCatalog {
    private SkuCatalog() {
    }

    /** A yes/no flag of a template row (PatternInfo's HiddenInRoom …), kept as "1" or "0". */
    public enum YesNo {
        YES("1"), NO("0");

        private final String value;

        YesNo(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
