/*
 * Joins the registry and options contracts, so one module type provides both.
 */
package app.glide;

public interface GlideComponentModule extends GlideRegistryModule, GlideOptionsModule {
}
