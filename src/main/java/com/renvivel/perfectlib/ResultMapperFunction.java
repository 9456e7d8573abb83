/*
 * Function bound to one FenneRoInternal: each Results.Result item goes with that instance to the
 * static FenneRoInternal.mapResult, whose return value becomes the mapped item.
 */
package com.renvivel.perfectlib;

public final class ResultMapperFunction implements io.reactivex.functions.Function {
    public final FenneRoInternal fenneRoInternal;

    public ResultMapperFunction(FenneRoInternal fenneRoInternal) {
        this.fenneRoInternal = fenneRoInternal;
    }

    public static io.reactivex.functions.Function create(FenneRoInternal fenneRoInternal) {
        return new ResultMapperFunction(fenneRoInternal);
    }

    @Override
    public Object apply(Object obj) {
        return FenneRoInternal.mapResult(this.fenneRoInternal, (Results.Result) obj);
    }
}
