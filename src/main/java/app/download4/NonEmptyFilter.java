package app.download4;

import app.download4.MakeupDownloadFactory.MakeupDownloadTask;

/**
 * Keeps only strings for which isTemplateInDatabase returns true.
 */
public final class NonEmptyFilter implements g70.Predicate<String> {

  public static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

  public static g70.Predicate<String> instance() {
    return INSTANCE;
  }

  @Override
  public boolean test(String input) {
    return MakeupDownloadTask.isTemplateInDatabase(input);
  }
}
