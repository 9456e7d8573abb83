/*
 * Callback through which a generated component injects an OptionalFragment's dependencies.
 */
package app.goods.optional;

public interface FragmentInjector { void inject(OptionalFragment t); }
