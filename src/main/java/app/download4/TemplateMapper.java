/*
 * RxJava function that maps a TemplateWrapper to its record via getRecord, typed as Object. It is
 * stateless, so every caller shares INSTANCE.
 */
package app.download4;

import com.renvivel.perfectlib.ph.template.TemplateWrapper;

public final class TemplateMapper implements io.reactivex.functions.Function<TemplateWrapper, Object> {

  public static final TemplateMapper INSTANCE = new TemplateMapper();

  public static io.reactivex.functions.Function<TemplateWrapper, Object> instance() {
    return INSTANCE;
  }

  @Override
  public Object apply(TemplateWrapper input) {
    return input.getRecord();
  }
}
