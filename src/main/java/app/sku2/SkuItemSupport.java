/*
 * Declares an empty abstract type with no members.
 */
package app.sku2;

public abstract class SkuItemSupport {
}
