/*
 * Declares two no-argument callbacks that an implementer supplies, one for a primary action and
 * one for a secondary action.
 */
package app.order.callback;

public interface OrderActionListener {
  void onPrimaryAction();

  void onSecondaryAction();
}
