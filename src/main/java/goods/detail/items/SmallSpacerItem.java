/*
 * A LoadingItem preset with the fixed arguments 50 and -1.
 */
package goods.detail.items;

public final class SmallSpacerItem extends LoadingItem {
    public SmallSpacerItem() {
        super(50, -1);
    }
}
