package quasatro;

/**
 * The generated component implements this; QuasaTroHiltFragment casts to it to inject.
 */
public interface QuasaTroFragmentInjector {
  void injectQuasaTroFragment(QuasaTroFragment fragment);
}
