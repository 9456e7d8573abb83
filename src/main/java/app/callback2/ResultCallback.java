/*
 * Two callbacks: a result made of a flag, a number and text, and a selected number.
 */
package app.callback2;

public interface ResultCallback {
    public void onResult(boolean flag, int value, String text);

    public void onSelected(int value);
}
