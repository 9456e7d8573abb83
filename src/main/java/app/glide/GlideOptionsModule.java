package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Defines how to set options for {@link com.bumptech.glide.Glide}
 */
public interface GlideOptionsModule {
    /**
     * Lets implementations change Glide settings through the given builder.
     */
    void applyOptions(Context context, GlideBuilder builder);
}
