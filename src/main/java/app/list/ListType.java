/*
 * The two list kinds, HOME and LIMIT, with ordinals 0 and 1.
 */
package app.list;

public enum ListType {
    HOME,
    LIMIT
}
