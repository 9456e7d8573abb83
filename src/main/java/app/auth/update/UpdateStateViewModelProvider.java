package app.auth.update;

public abstract class UpdateStateViewModelProvider implements na0.a_2 {
  /**
   * Returns the view model class name passed through e90.b_2.d, not a Class object.
   */
  public static String getViewModel() {
    return (String) e90.b_2.d(UpdateStateViewModelName.getClassName());
  }
}
