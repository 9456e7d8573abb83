/*
 * One shared state object, created at class load and returned by getDefaultState.
 */
package app.push;

public abstract class PushContentListDefaults {
   public static final PushContentListViewState defaultState = new PushContentListViewState();

   public static final PushContentListViewState getDefaultState() {
      return defaultState;
   }
}
