/*
 * Error hook in queryMetadataTask that logs a failed metadata lookup, with the throwable, under
 * the guid it was created with.
 */
package app.background;

import io.reactivex.functions.Consumer;

final public class MetadataErrorConsumer implements Consumer {
    public final String guid;

    public MetadataErrorConsumer(String guid) {
        this.guid = guid;
    }

    public static Consumer create(String guid) {
        return new MetadataErrorConsumer(guid);
    }

    @Override
    public void accept(Object x) {
        BackgroundDownloader.logQueryMetadataFailure(this.guid, (Throwable) x);
    }
}
