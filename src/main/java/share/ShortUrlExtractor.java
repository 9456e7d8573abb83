/*
 * Maps a short-share-URL response to its URL string for ShareRepositoryImpl, turning a null URL
 * into an empty string. transform casts its input, so any other type throws ClassCastException.
 */
package share;

import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult;

import app.text.ValueTransformer;

public final class ShortUrlExtractor implements ValueTransformer {
    public static final ShortUrlExtractor INSTANCE;

    static {
        INSTANCE = new ShortUrlExtractor();
    }

    public final String extractShareUrl(ShortShareUrlResult shortShareUrlResult) {
        String shareUrl = shortShareUrlResult.getShareUrl();
        return shareUrl == null ? "" : shareUrl;
    }

    @Override
    public Object transform(Object value) {
        return this.extractShareUrl((ShortShareUrlResult)value);
    }
}
