/*
 * Lists the kinds of row the chat list can show, each tied to the int view-type code that
 * onCreateViewHolder compares against.
 */
package app.chat;

public enum MessageType {
    /**
     * Codes need not follow declaration order: product info is 99, and no constant uses 6.
     */
    TYPE_PRODUCT_INFO(99),
    TYPE_DATE(0),
    TYPE_SUPPLIER_MSG(1),
    TYPE_CUSTOMER_MSG(2),
    TYPE_SUPPLIER_IMG(3),
    TYPE_CUSTOMER_IMG(4),
    TYPE_NOTICE_MSG(5),

    TYPE_SUPPLIER_LINK_PREVIEW(7),
    TYPE_CUSTOMER_LINK_PREVIEW(8),
    TYPE_SUPPLIER_GOODS_PREVIEW(9),
    TYPE_CUSTOMER_GOODS_PREVIEW(10);


    public final int code;

    MessageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Builds a new array in declaration order on every call, so a caller can change the returned
     * array without affecting later calls.
     */
    public static MessageType[] getAllTypes() {
        return new MessageType[]{
                TYPE_PRODUCT_INFO,
                TYPE_DATE,
                TYPE_SUPPLIER_MSG,
                TYPE_CUSTOMER_MSG,
                TYPE_SUPPLIER_IMG,
                TYPE_CUSTOMER_IMG,
                TYPE_NOTICE_MSG,
                TYPE_SUPPLIER_LINK_PREVIEW,
                TYPE_CUSTOMER_LINK_PREVIEW,
                TYPE_SUPPLIER_GOODS_PREVIEW,
                TYPE_CUSTOMER_GOODS_PREVIEW
        };
    }
}
