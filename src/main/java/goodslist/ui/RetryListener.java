/*
 * One-method callback through which a retry action is requested.
 */
package goodslist.ui;

public interface RetryListener {
  void onRetry();
}
