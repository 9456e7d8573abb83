/*
 * Maps each path string to the result of FenneRo.releaseRendererResources for the bound FenneRo,
 * so the release runs as a step in a reactive chain.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

public final class FenneRoStringFunction implements Function {

    public final FenneRo cam;

    public FenneRoStringFunction(FenneRo cam) {
        this.cam = cam;
    }

    public static Function create(FenneRo cam) {
        return new FenneRoStringFunction(cam);
    }

    @Override
    public Object apply(Object path) {
        return FenneRo.releaseRendererResources(this.cam, (String)path);
    }
}
