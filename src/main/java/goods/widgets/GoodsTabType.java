package goods.widgets;

// Enum representing various goods tab categories
public enum GoodsTabType {
    Unknown(""),
    Top30("0"),
    New("1"),
    Sale("2"),
    Cphot("3"),
    Virtual("4"),
    ComingSoon("5");

    /**
     * Associated label for this tab type.
     */
    public final String label;

    GoodsTabType(String label) {
        this.label = label;
    }

    /**
     * Returns all possible goods tab types.
     */
    public static GoodsTabType[] allValues() {
        // Builds a new array on every call, in declaration order, so callers can change it without
        // touching the enum.
        return new GoodsTabType[]{
                Unknown,
                Top30,
                New,
                Sale,
                Cphot,
                Virtual,
                ComingSoon
        };
    }

    /**
     * Retrieves the GoodsTabType corresponding to a label, or Unknown if none matches.
     */
    public static GoodsTabType fromLabel(String label) {
        // A null label matches no entry and yields Unknown; an empty label also yields Unknown,
        // because that is its own label.
        for (GoodsTabType tabType : GoodsTabType.values()) {
            if (tabType.getLabel().equals(label)) {
                return tabType;
            }
        }
        return Unknown;
    }

    /**
     * Returns the label of this tab type.
     */
    public String getLabel() {
        return label;
    }
}
