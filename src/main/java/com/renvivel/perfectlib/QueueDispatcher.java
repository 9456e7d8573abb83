/*
 * Guava Function that passes each ProductMask to ProductMaskHelper.addGuid, together with the
 * queue bound at creation.
 */
package com.renvivel.perfectlib;

import java.util.Queue;

import com.google.common.base.Function;
import app.sku2.ProductMask;

public final class QueueDispatcher implements Function {
    /**
     * The same queue reference is used for every item this function maps.
     */
    public final Queue queue;

    public static Function create(Queue queue) {
        return new QueueDispatcher(queue);
    }

    public QueueDispatcher(Queue queue) {
        this.queue = queue;
    }

    @Override
    public Object apply(Object o) {
        return ProductMaskHelper.addGuid(this.queue, (ProductMask) o);
    }
}
