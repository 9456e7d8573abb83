package app.attr;

/** One attribute value of an AttrMap: its text. */
public final class AttrValue {
    private final String value;

    public AttrValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String asString() {
        return value;
    }
}
