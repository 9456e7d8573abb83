/*
 * Reports a fixed item count of Integer.MAX_VALUE minus two, one below HotSaleWrapper's value.
 */
package app.hotsale4;

import app.hotsale.list.ItemCountProvider;

public final class PriorityProvider implements ItemCountProvider {
    public final int priority;

    public PriorityProvider() {
        priority = 2147483645;
    }

    @Override
    public int getItemCount() {
        return priority;
    }

}
