/*
 * Builds the search use case by wrapping the given SearchRepository in a new SearchInteractorImpl,
 * exposed only as SearchCommonMainViewModelApi; a null repository throws before construction.
 */
package app.search.inject;

import app.search.ui.SearchCommonMainViewModelApi;
import app.search.ui.SearchInteractorImpl;

import app.search4.SearchRepository;

import kotlin.jvm.internal.Intrinsics;

/** 搜尋 UseCase 工廠（建立 use case 實作） */
public final class SearchUseCaseFactory {
    public static final SearchUseCaseFactory INSTANCE = new SearchUseCaseFactory();

    public final SearchCommonMainViewModelApi create(SearchRepository searchRepository) {
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        return new SearchInteractorImpl(searchRepository);
    }
}
