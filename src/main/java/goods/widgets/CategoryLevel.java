package goods.widgets;

// Enum representing different levels of product categories
public enum CategoryLevel {
    Unknown(""),
    
    /**
     * None uses -1 and is a real match, unlike Unknown; fromLabel("-1") returns None.
     */
    None("-1"),
    
    Tooth("0"),
    
    Bigclass("1"),
    
    Mediumclass("2"),
    
    Smallclass("3");

    public final String label;

    /**
     * Constructor for CategoryLevel enum.
     *
     * @param label The label associated with the category level.
     */
    CategoryLevel(String label) {
        this.label = label;
    }

    /**
     * Get all possible values of the enum.
     *
     * @return Array of all CategoryLevel values.
     */
    public static CategoryLevel[] allValues() {
        // Returns a new array each call, in declaration order.
        return new CategoryLevel[]{
                Unknown,
                None,
                Tooth,
                Bigclass,
                Mediumclass,
                Smallclass
        };
    }

    /**
     * Retrieve a CategoryLevel enum by its label.
     *
     * @param label The label to search for.
     * @return Matching CategoryLevel or Unknown if not found.
     */
    public static CategoryLevel fromLabel(String label) {
        for (CategoryLevel level : values()) {
            // equals is called on the argument, so label must be non-null; an empty label matches
            // Unknown.
            if (label.equals(level.getLabel())) {
                return level;
            }
        }
        return CategoryLevel.Unknown;
    }

    /**
     * Gets the label associated with the category level.
     *
     * @return The label of the category level.
     */
    public String getLabel() {
        return label;
    }
}
