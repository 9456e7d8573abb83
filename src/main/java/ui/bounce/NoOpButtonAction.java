package ui.bounce;

import cb0.Lambda;

import bb0.Function0;

import oa0.Unit;

 /**
  * A shared do-nothing click action. Because there is one instance, the default onClick is the
  * same object on every call.
  */
 public final class NoOpButtonAction extends Lambda implements Function0 {
    public static final  NoOpButtonAction INSTANCE = new  NoOpButtonAction();

    public  NoOpButtonAction() {
        super(0);
    }

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return Unit.a;
    }
}
