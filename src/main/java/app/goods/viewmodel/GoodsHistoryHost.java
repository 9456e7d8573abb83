package app.goods.viewmodel;

/**
 * An activity that shows the goods-history panel and can close it when the panel asks.
 */
public interface GoodsHistoryHost {
    void closeGoodsHistory();
}
