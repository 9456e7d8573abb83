package liveinfo;

import cb0.r_2;

import oa0.v_2;

/**
 * Default click action that does nothing.
 */
public final class EmptyAction extends r_2 implements bb0.a_2 {

    /**
     * One stateless instance is shared as the onClick default, and invoking it has no effect.
     */
    public static final EmptyAction instance = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return v_2.a;
    }
}
