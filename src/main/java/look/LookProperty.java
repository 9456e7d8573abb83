package look;

/** One text of a look in one language: the language's tag, the look's default text and the translation. */
public final class LookProperty {
    public final String language;
    public final String key;
    public final String value;

    public LookProperty(String language, String key, String value) {
        this.language = language;
        this.key = key;
        this.value = value;
    }
}
