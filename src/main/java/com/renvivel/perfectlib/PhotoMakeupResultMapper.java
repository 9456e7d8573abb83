/*
 * RxJava mapping step that runs PhotoMakeupInternal.downloadProductIds for each emitted List,
 * using the maker, index, cache strategy and Cancelables fixed at construction, and emits that
 * call's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import java.util.List;

public final class PhotoMakeupResultMapper implements io.reactivex.functions.Function {
    /**
     * Passed by reference to every call, so all lists mapped by this instance share one
     * Cancelables with the code that created it.
     */
    public final Cancelables store;
    public final DownloadCacheStrategy strategy;
    public final PhotoMakeupInternal maker;
    public final int index;

    public PhotoMakeupResultMapper(final PhotoMakeupInternal maker, final int index, final DownloadCacheStrategy strategy, final Cancelables cancelables) {
        this.maker = maker;
        this.index = index;
        this.strategy = strategy;
        this.store = cancelables;
    }

    public static io.reactivex.functions.Function create(final PhotoMakeupInternal photoMakeupInternal, final int index, final DownloadCacheStrategy downloadCacheStrategy, final Cancelables cancelables) {
        return new PhotoMakeupResultMapper(photoMakeupInternal, index, downloadCacheStrategy, cancelables);
    }

    @Override
    public Object apply(final Object o) {
        // The emitted List is the last argument; a non-List input throws ClassCastException.
        return PhotoMakeupInternal.downloadProductIds(this.maker, this.index, this.strategy, this.store, (List)o);
    }
}
