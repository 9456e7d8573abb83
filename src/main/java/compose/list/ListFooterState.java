/*
 * Defines the three footer states that ListEndingItem tests with instanceof: loading, refresh and
 * end. Each keeps a shared INSTANCE, but the constructors are public, so any instance of a state
 * class is treated alike.
 */
package compose.list;

public abstract class ListFooterState {
    public static final class EndState extends ListFooterState {

        public static final ListFooterState.EndState INSTANCE = new EndState();

        public EndState() {
        }
    }

    public static final class LoadingState extends ListFooterState {

        public static final ListFooterState.LoadingState INSTANCE = new LoadingState();

        public LoadingState() {
        }
    }

    public static final class RefreshState extends ListFooterState {

        public static final ListFooterState.RefreshState INSTANCE = new RefreshState();

        public RefreshState() {
        }
    }
}
