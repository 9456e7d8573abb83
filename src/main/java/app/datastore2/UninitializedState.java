/*
 * A State with no fields, shared through the INSTANCE singleton.
 */
package app.datastore2;

public final class UninitializedState extends State {
    public static final UninitializedState INSTANCE = new UninitializedState();

    public UninitializedState() {
        super(null);
    }
}
