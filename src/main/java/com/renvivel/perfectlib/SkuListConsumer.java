/*
 * Delivers each emitted List of sku sets through SkuSetController.deliverSkuSets, pairing the list
 * with the controller and listener bound at construction.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;
import java.util.List;

public final class SkuListConsumer implements Consumer {

    public final SkuSetController controller;
    public final SkuSetController.SkuSetListener listener;

    public SkuListConsumer(SkuSetController controller, SkuSetController.SkuSetListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    public static Consumer create(SkuSetController controller, SkuSetController.SkuSetListener listener) {
        return new SkuListConsumer(controller, listener);
    }

    @Override
    public void accept(Object list) {
        // The controller is passed explicitly to the static helper, so this consumer itself holds
        // only references and no logic.
        SkuSetController.deliverSkuSets(this.controller, this.listener, (List)list);
    }
}
