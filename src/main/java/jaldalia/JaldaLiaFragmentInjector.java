package jaldalia;

/**
 * JaldaLiaHiltFragment casts its generated component to this type in order to inject itself.
 */
public interface JaldaLiaFragmentInjector {
    void injectFragment(JaldaLiaFragment fragment);
}
