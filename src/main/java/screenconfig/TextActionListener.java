/*
 * Callback with two separate actions, each handed a text value.
 */
package screenconfig;

public interface TextActionListener {
  void onFirstAction(String text);

  void onSecondAction(String text);
}
