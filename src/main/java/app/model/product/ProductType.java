/*
 * Product kinds with integer codes 1 to 3, plus Unknown holding -1.
 */
package app.model.product;

public enum ProductType
{
    // 一般
    Normal(1),
    // 電子票券
    ETicket(2),
    // 套組
    Set(3),
    Unknown(-1);

	public final int code;

	ProductType(int code)
	{
	    this.code = code;
	}

	public final int getCode()
	{
		return code;
	}
}
