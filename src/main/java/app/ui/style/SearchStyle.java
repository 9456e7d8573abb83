package app.ui.style;

/**
 * Marks the top-bar settings that show a search bar.
 */
public interface SearchStyle {
}
