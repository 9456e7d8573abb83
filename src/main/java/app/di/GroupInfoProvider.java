/*
 * Static factory returning a new GroupInfo from AppModule, throwing NullPointerException if it is
 * null.
 */
package app.di;

import app.core.GroupInfo;
import dagger.internal.Preconditions;

public abstract class GroupInfoProvider implements javax.inject.Provider {
    public static GroupInfo provide() {
        return (GroupInfo) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGroupInfo());
    }
}
