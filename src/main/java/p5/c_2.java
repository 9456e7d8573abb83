/*
 * A factory that builds a b_2 from the configuration's fields a, b, c and d, in that order.
 */
package p5;

import o5.h_2;

public final class c_2 implements h_2.c_2 {
    @Override
    public h_2 create(h_2.b_2 configuration) {
        return new b_2(configuration.a, configuration.b, configuration.c, configuration.d);
    }
}
