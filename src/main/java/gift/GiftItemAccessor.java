package gift;

import bb0.Function1;
import bb0.Function2;

import cb0.Lambda;

import java.util.List;

// Applies the key function to the index and the item at that index
public final class GiftItemAccessor extends Lambda implements Function1 {
    public final Function2 $key;
    public final List $this_items;

    public GiftItemAccessor(Function2 function2, List list) {
        super(1);
        this.$key = function2;
        this.$this_items = list;
    }

    /**
     * Index must be below the list size. The row count given to the column must come from this
     * same list.
     */
    public final Object invoke(int index) {
        return this.$key.invoke(index, this.$this_items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }
}
