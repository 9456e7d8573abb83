package cart2;

/**
 * Display options the goods-detail gift rows take at construction; none of the rows reads any of
 * them yet.
 */
public final class CartOptions {
}
