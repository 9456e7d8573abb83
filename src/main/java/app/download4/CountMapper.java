/*
 * Guava function that pulls the palette out of a parsed response. ComponentResolver applies the
 * shared INSTANCE to each response and drops null results.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.IdSystemParser;

import app.dortetro.Palette;

public final class CountMapper implements com.google.common.base.Function<IdSystemParser.Response, Palette> {

  public static final CountMapper INSTANCE = new CountMapper();

  public static com.google.common.base.Function<IdSystemParser.Response, Palette> instance() {
    return INSTANCE;
  }

  @Override
  public Palette apply(IdSystemParser.Response input) {
    return input.getPalette();
  }
}
