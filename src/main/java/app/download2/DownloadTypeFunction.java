/*
 * Guava Function that turns a DownloadType into its SQL condition through
 * DownloadImageDao.typeClause; sumSizes uses the shared INSTANCE to build its OR-joined WHERE
 * clause.
 */
package app.download2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download2.DownloadImageDao.DownloadType;

public final class DownloadTypeFunction implements com.google.common.base.Function<DownloadType, String>
{
    public static final DownloadTypeFunction INSTANCE = new DownloadTypeFunction();

    public DownloadTypeFunction() { }

    @NonNull
    public static com.google.common.base.Function<DownloadType, String> getTypeNameFunction() { return INSTANCE; }

    @Override
    public String apply(@Nullable final DownloadType t) { return DownloadImageDao.typeClause(t); }
}
