/*
 * Maps the lookup response in queryMetadataTask to one BackgroundMetadata through findMetadata,
 * which fails when the server lists nothing for the guid.
 */
package app.background;

import io.reactivex.functions.Function;

import app.download3.RequestTask;

final public class MetadataFindFunction implements Function {
    public final String guid;

    public MetadataFindFunction(String guid) {
        this.guid = guid;
    }

    public static Function create(String guid) {
        return new MetadataFindFunction(guid);
    }

    @Override
    public Object apply(Object x) {
        return BackgroundDownloader.findMetadata(this.guid, (RequestTask.Response) x);
    }
}
