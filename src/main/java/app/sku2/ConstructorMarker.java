package app.sku2;

/**
 * Marker parameter type for the builder constructor of {@link SkuMetadata}.
 */
public abstract class ConstructorMarker {
}
