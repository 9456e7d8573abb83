/*
 * Guava function that takes the pattern, an ItemLoader, out of a parsed response.
 * ComponentResolver applies the shared INSTANCE to each response and discards null results.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.IdSystemParser;

import app.dortetro.ItemLoader;

public final class IdMapper implements com.google.common.base.Function<IdSystemParser.Response, ItemLoader> {

  public static final IdMapper INSTANCE = new IdMapper();

  public static com.google.common.base.Function<IdSystemParser.Response, ItemLoader> instance() {
    return INSTANCE;
  }

  @Override
  public ItemLoader apply(IdSystemParser.Response input) {
    return input.getPattern();
  }
}
