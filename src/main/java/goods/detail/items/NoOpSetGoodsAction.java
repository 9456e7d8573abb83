package goods.detail.items;

import bb0.p_2;
import cb0.r_2;
import oa0.v_2;

/**
 * Default listener for SetGoodsItem before bindSetGoods. It ignores the position and type index.
 */
public final class NoOpSetGoodsAction extends r_2 implements p_2 {
    public static final NoOpSetGoodsAction INSTANCE = new NoOpSetGoodsAction();

    public NoOpSetGoodsAction() {
        super(2);
    }

    public final void onPairChanged(int position, int selectedTypeIndex) {
    }

    @Override
    public Object invoke(Object first, Object second) {
        onPairChanged(((Number) first).intValue(), ((Number) second).intValue());
        return v_2.a;
    }
}
