package app.list;

/**
 * Implemented by PageState, whose view type (limit) is 999 when not given.
 */
public interface LimitProvider {
    int getViewType();
}
