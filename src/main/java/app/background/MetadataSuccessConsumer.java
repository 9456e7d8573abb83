/*
 * Success hook in queryMetadataTask that passes the found metadata to logQueryMetadataSuccess,
 * which records only the guid given at creation.
 */
package app.background;

import io.reactivex.functions.Consumer;

final public class MetadataSuccessConsumer implements Consumer {
    public final String guid;

    public MetadataSuccessConsumer(String guid) {
        this.guid = guid;
    }

    public static Consumer create(String guid) {
        return new MetadataSuccessConsumer(guid);
    }

    @Override
    public void accept(Object x) {
        BackgroundDownloader.logQueryMetadataSuccess(this.guid, (BackgroundMetadata) x);
    }
}
