/*
 * RxJava function that maps a TemplateEntry to its id, typed as Object. It is stateless, so every
 * caller shares INSTANCE.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateEntry;

public final class ItemIdMapper implements io.reactivex.functions.Function<TemplateEntry, Object> {

  public static final ItemIdMapper INSTANCE = new ItemIdMapper();

  public static io.reactivex.functions.Function<TemplateEntry, Object> instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(TemplateEntry input) {
    return input.getId();
  }
}
