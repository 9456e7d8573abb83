/*
 * Three display modes, FIX, DYNAMIC and ALL, with no behaviour of their own.
 */
package app.search.share;

public enum DisplayMode {
    FIX,
    DYNAMIC,
    ALL
}
