/*
 * A zero-argument callback that ties a listener to a fixed owner list and option index. A clicked
 * row can then be forwarded as listener(owner, index) without knowing its own position.
 */
package goods.detail.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Reports a click on the option at the given index to the listener.
public final class OptionClickAction extends Lambda implements Function0 {
        public final int index;
        public final Function2<? super RecycleOptionList, ? super Integer, Unit> listener;
        public final RecycleOptionList owner;

        public OptionClickAction(Function2<? super RecycleOptionList, ? super Integer, Unit> listener, RecycleOptionList owner, int index) {
            super(0);
            this.listener = listener;
            this.owner = owner;
            this.index = index;
        }

        @Override
        public Object invoke() {
            notifyListener();
            return Unit.INSTANCE;
        }

        public final void notifyListener() {
            // The index is boxed for the generic Function2. It is the position fixed when the
            // option was built, e.g. 1 for the second option.
            this.listener.invoke(this.owner, Integer.valueOf(this.index));
        }
    }
