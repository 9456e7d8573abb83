package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;
import java.io.File;

/**
 * Binds a MakeupRequest so that finishLook runs once per File. Input that is not a File
 * fails the cast.
 */
public final class MakeupFileFunction implements io.reactivex.functions.Function {
    public final MakeupRequest makeupDb;

    public static io.reactivex.functions.Function create(MakeupRequest makeupRequest) {
        return new MakeupFileFunction(makeupRequest);
    }

    public MakeupFileFunction(MakeupRequest makeupRequest) {
        this.makeupDb = makeupRequest;
    }

    @Override
    public Object apply(Object obj) {
        return ContentPreloader.finishLook(this.makeupDb, (File) obj);
    }
}
