/*
 * Purchase-availability states, each paired with an integer code; Unknown uses -1, outside the 0
 * to 2 range of the others.
 */
package app.model.product;

// 可以購買狀態
// OnBuy:立即購買 、ReadyToBuy:即將開賣、SoldOut:已售完
public enum BuyStatus
{
    // 立即購買
    OnBuy(0),
    // 即將開賣
    ReadyToBuy(1),
    // 已售完
    SoldOut(2),
    Unknown(-1);

	public final int code;

	BuyStatus(int code)
	{
	    this.code = code;
	}

	public final int getCode()
	{
		return code;
	}
}
