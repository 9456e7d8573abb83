/*
 * Resolves a String key by passing LimitDetailViewModelName's class name to
 * loader.ClassLoader.get.
 */
package dalderex;

import entrypoint.EntryPointMarker;

public abstract class LimitDetailViewModelKey implements EntryPointMarker {
  public static String getViewModelKey() {
      return (String) loader.ClassLoader.get(LimitDetailViewModelName.getViewModelName());
  }
}
