/*
 * Maps the collected record and data pairs into insertIntoDatabase with the captured request
 * number. getDownloadIdSystemSingle applies it after switching to the database scheduler.
 */
package app.download4;

import java.util.List;

public final class InsertFunction implements io.reactivex.functions.Function {
    public final int index;

    public InsertFunction(int index) {
        this.index = index;
    }

    public static io.reactivex.functions.Function create(int index) {
        return new InsertFunction(index);
    }

    @Override
    public Object apply(Object input) {
        return IdSystemDataHelper.insertIntoDatabase(index, (List) input);
    }
}
