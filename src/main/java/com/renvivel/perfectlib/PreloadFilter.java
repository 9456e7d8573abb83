/*
 * Filtering step for ID streams; when used with filter, IDs whose test returns false are dropped.
 */
package com.renvivel.perfectlib;

/**
 * Predicate over ID strings. test returns whatever isIdSystemNotInstalled returns for that ID.
 */
public final class PreloadFilter implements io.reactivex.functions.Predicate {
    public final ContentPreloader preloader;

    public static io.reactivex.functions.Predicate create(ContentPreloader contentPreloader) {
        return new PreloadFilter(contentPreloader);
    }

    public PreloadFilter(ContentPreloader contentPreloader) {
        this.preloader = contentPreloader;
    }

    @Override
    public boolean test(Object obj) {
        // An item that is not a String fails the cast instead of being filtered out.
        return ContentPreloader.isIdSystemNotInstalled(this.preloader, (String) obj);
    }
}
