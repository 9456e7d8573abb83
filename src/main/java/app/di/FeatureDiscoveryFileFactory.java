package app.di;

import android.content.Context;

import java.io.File;

public final class FeatureDiscoveryFileFactory extends cb0.r_2 implements bb0.a_2 {
    public final Context $appContext;

    public FeatureDiscoveryFileFactory(Context context) {
        super(0);
        this.$appContext = context;
    }

    @Override
    public final File invoke() {
        // Resolved from the held context on each invoke; renaming changes the backing file.
        return q4.a_2.a(this.$appContext, "feature_discovery");
    }
}
