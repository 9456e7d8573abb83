package app.di;

import app.core.GroupInfo;
import dagger.internal.Preconditions;

public abstract class GroupInfoProvider implements na0.a_2 {
    /**
     * Throws NullPointerException if AppModule returns null.
     */
    public static GroupInfo provide() {
        return (GroupInfo) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGroupInfo());
    }
}
