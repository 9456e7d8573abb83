/*
 * Serves as a map step in an RxJava chain. Each instance comes from create with one request number
 * and keeps that number for every list it receives.
 */
package app.download4;

import java.util.List;

/**
 * Passes the request index and completed download list to ImageDownloadHelper.finishDownloads.
 */
public final class ListFunction2 implements io.reactivex.functions.Function {
    public final int index;

    public ListFunction2(int index) {
        this.index = index;
    }

    public static io.reactivex.functions.Function create(int index) {
        return new ListFunction2(index);
    }

    @Override
    public Object apply(Object input) {
        return ImageDownloadHelper.finishDownloads(index, (List) input);
    }
}
