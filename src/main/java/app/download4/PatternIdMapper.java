/*
 * Guava function that reads a pattern's attr_guid through ComponentResolver.patternGuid.
 * containsAllIds uses it to gather the guids of the patterns found.
 */
package app.download4;

import app.dortetro.ItemLoader;

public final class PatternIdMapper implements com.google.common.base.Function<ItemLoader, String> {

  public static final PatternIdMapper INSTANCE = new PatternIdMapper();

  public static com.google.common.base.Function<ItemLoader, String> instance() {
    return INSTANCE;
  }

  @Override
  public String apply(ItemLoader input) {
    return ComponentResolver.patternGuid(input);
  }
}
