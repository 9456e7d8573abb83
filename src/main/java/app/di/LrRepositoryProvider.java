package app.di;

import app.imageloader.ImgSearchRemoteSource;

public abstract class LrRepositoryProvider implements na0.a_2 {

    public static ImgSearchRemoteSource provideLrRepository() {
        // A new ImageSearchService from newLrRepository, exposed as ImgSearchRemoteSource.
        return (ImgSearchRemoteSource) e90.b_2.d(RepositoryModule.INSTANCE.newLrRepository());
    }
}
