package app.download4;

import app.dortetro.ThumbnailTemplateBuilder;
import com.renvivel.perfectlib.ph.template.IdSystemParser;

/**
 * Takes the texture out of one id-system response entry (null when the entry holds another kind).
 */
public final class ThumbnailMapper implements com.google.common.base.Function<IdSystemParser.Response, ThumbnailTemplateBuilder> {
  public static final ThumbnailMapper INSTANCE = new ThumbnailMapper();

  public static com.google.common.base.Function<IdSystemParser.Response, ThumbnailTemplateBuilder> instance() {
    return INSTANCE;
  }

  @Override
  public ThumbnailTemplateBuilder apply(IdSystemParser.Response input) {
    return input.getTexture();
  }
}
