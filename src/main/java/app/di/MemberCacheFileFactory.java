package app.di;

import android.content.Context;

import java.io.File;

public final class MemberCacheFileFactory extends cb0.r_2 implements bb0.a_2 {
    public final Context $context;

    public MemberCacheFileFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final File invoke() {
        // Backs createFeatureDataStore; renaming points that store at another file.
        return m4.a_2.a(this.$context, "MemberCache.pb");
    }
}
