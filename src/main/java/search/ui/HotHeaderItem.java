/*
 * Field-less marker model whose shared INSTANCE stands for the header row.
 */
package search.ui;

public final class HotHeaderItem {
    public static final HotHeaderItem INSTANCE = new HotHeaderItem();
}
