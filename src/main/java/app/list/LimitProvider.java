package app.list;

/**
 * Implemented by PageState, whose limit is 999 when not given.
 */
public interface LimitProvider {
    int getViewType();
}
