/*
 * Guava function that reads a thumbnail builder's attr_guid through ComponentResolver.imageGuid.
 * containsAllIds uses it to collect thumbnail guids for the id check.
 */
package app.download4;

import app.dortetro.ThumbnailTemplateBuilder;

public final class TagIdMapper implements com.google.common.base.Function<ThumbnailTemplateBuilder, String> {

  public static final TagIdMapper INSTANCE = new TagIdMapper();

  public static com.google.common.base.Function<ThumbnailTemplateBuilder, String> instance() {
    return INSTANCE;
  }

  @Override
  public String apply(ThumbnailTemplateBuilder input) {
    return ComponentResolver.imageGuid(input);
  }
}
