/*
 * RxJava predicate that keeps a string only when MakeupDownloadTask.isStoredItem returns true for
 * it. It is stateless and shared through INSTANCE.
 */
package app.download4;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;

public final class NonEmptyFilter implements io.reactivex.functions.Predicate<String> {

  public static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

  public static io.reactivex.functions.Predicate<String> instance() {
    return INSTANCE;
  }

  @Override
  public boolean test(String input) {
    return MakeupDownloadTask.isStoredItem(input);
  }
}
