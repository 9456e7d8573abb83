/*
 * Provides the search use case to the graph. SearchUseCaseFactory builds it from the repository,
 * and the result passes through ClassLoader.get and is cast back to SearchCommonMainViewModelApi.
 */
package app.search.inject;

import app.search.ui.SearchCommonMainViewModelApi;

import app.search4.SearchRepository;

import provision.ClassLoader;

import binding.EntryPointMarker;

/**
 * 搜尋 UseCase 的提供者
 */
public abstract class SearchUseCaseModule implements EntryPointMarker {
    /**
     * 提供 SearchCommonMainViewModelApi 實作
     */
    public static SearchCommonMainViewModelApi provideUseCase(SearchRepository searchRepository) {
        // If ClassLoader.get returns an object of another type, this cast throws
        // ClassCastException.
        return (SearchCommonMainViewModelApi) ClassLoader.get(
                SearchUseCaseFactory.INSTANCE.create(searchRepository)
        );
    }
}
