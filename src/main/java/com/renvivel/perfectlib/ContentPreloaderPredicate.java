/*
 * Filters strings in a reactive stream, keeping only those that ContentPreloader.isNotEmpty
 * accepts. The class holds no state, so create returns one shared instance.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Predicate;

public final class ContentPreloaderPredicate implements Predicate {

    public static final ContentPreloaderPredicate INSTANCE = new ContentPreloaderPredicate();

    public ContentPreloaderPredicate() {}

    public static Predicate create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object layout) {
        // Items that are not Strings fail the cast with a ClassCastException.
        return ContentPreloader.isNotEmpty((String)layout);
    }
}
