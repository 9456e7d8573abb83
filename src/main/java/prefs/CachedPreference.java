/*
 * Lazily creates a StringPreference through the subclass's createHolder on first use, then passes
 * every read and write to it.
 */
package prefs;

public abstract class CachedPreference {
    public StringPreference holder;


    public String getValue() {
        return getHolder().fire();
    }

    public void setValue( String data) {
        getHolder().setValue(data);
    }

    public final StringPreference getHolder()
    {
        if ( holder == null)
        {
            holder = createHolder();
        }

        return holder;
    }

    public abstract StringPreference createHolder();
}
