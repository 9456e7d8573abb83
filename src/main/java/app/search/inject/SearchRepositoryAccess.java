/*
 * Hilt entry point for the SearchRepository binding, with a locator that resolves it from the
 * application component for code that holds only a Context.
 */
package app.search.inject;

import android.content.Context;

import app.search4.SearchRepository;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.android.EntryPointAccessors;

public interface SearchRepositoryAccess {
    SearchRepository getRepository();

    /**
     * Implicitly static final, so all callers share one locator.
     */
    RepositoryLocator locator = RepositoryLocator.INSTANCE;

    final class RepositoryLocator {
        public static final RepositoryLocator INSTANCE = new RepositoryLocator();

        public final SearchRepository getRepository(Context context) {
            // A null context throws here before the component lookup.
            Intrinsics.checkNotNullParameter(context, "context");
            SearchRepositoryAccess access = (SearchRepositoryAccess) EntryPointAccessors.fromApplication(context, SearchRepositoryAccess.class);
            return access.getRepository();
        }
    }
}
