/*
 * Guava function that reads a palette's attr_guid through ComponentResolver.attrGuid.
 * containsAllIds uses it to collect palette guids for the id check.
 */
package app.download4;

import app.dortetro.Palette;

public final class ComponentIdMapper implements com.google.common.base.Function<Palette, String> {

  public static final ComponentIdMapper INSTANCE = new ComponentIdMapper();

  public static com.google.common.base.Function<Palette, String> instance() {
    return INSTANCE;
  }

  @Override
  public String apply(Palette input) {
    return ComponentResolver.attrGuid(input);
  }
}
