/*
 * Callback receiving a chosen index; no range is enforced here.
 */
package screenconfig;

public interface IndexSelectionListener {
  void onIndexSelected(int index);
}
