/*
 * Receives touch coordinates; the nested EmptyTouchListener ignores every call.
 */
package touch;

public interface TouchListener {
    void onTouch(int x, int y);

    final class EmptyTouchListener implements TouchListener {
        @Override
        public void onTouch(int x, int y) {
        }
    }
}
