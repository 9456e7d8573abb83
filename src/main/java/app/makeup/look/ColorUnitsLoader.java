/*
 * A cache loader that casts each String key to a SKU guid, finds the template for that guid and
 * returns the template's colors through TemplateUtil. ColorUnitsProduct.hasColorChange creates one
 * around itself.
 */
package app.makeup.look;

import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.google.common.cache.CacheLoader;

import java.util.List;

public class ColorUnitsLoader extends CacheLoader {
  public final MakeupLook.ColorUnitsProduct product;
  public ColorUnitsLoader(final MakeupLook.ColorUnitsProduct product) {
    this.product = product;
  }

  public List loadItems(String templateId) {
    return TemplateUtil.getColors(TemplateUtil.findBySkuGuid(templateId));
  }

  @Override
  public Object load(Object key) {
    return loadItems((String) key);
  }
}
