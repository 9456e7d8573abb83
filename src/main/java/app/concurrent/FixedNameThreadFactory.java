/*
 * Thread factory that gives every thread it creates the same name passed in.
 */
package app.concurrent;

public class FixedNameThreadFactory extends NamedThreadFactory {

    private final String name;

    public FixedNameThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public String nextThreadName() {
        return name;
    }
}
