package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Defines how to register {@link com.bumptech.glide.Glide} components.
 */
public interface GlideRegistryModule {
    /**
     * Implementations register their components into this Glide instance's registry.
     */
    void registerComponents(Context context, Glide glide, Registry registry);
}
