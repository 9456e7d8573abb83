/*
 * A no-argument callback that does nothing and returns Unit; the shared instance is used wherever
 * a Function0 is required but no work is wanted.
 */
package gift;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction instance = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return Unit.a;
    }
}
