/*
 * Does the same lookup as ColorUnitsLoader but holds an EyeShadowItem. A String key is treated as
 * a SKU guid, its template is found, and the template's colors become the loaded value.
 */
package app.makeup.look;

import com.renvivel.perfectlib.ph.template.TemplateUtil;
import com.google.common.cache.CacheLoader;

import java.util.List;

public class EyeShadowLoader extends CacheLoader {
  public final MakeupLook.EyeShadowItem item;
  public EyeShadowLoader(final MakeupLook.EyeShadowItem item) {
    this.item = item;
  }

  public List loadItems(String templateId) {
    return TemplateUtil.getColors(TemplateUtil.findBySkuGuid(templateId));
  }

  @Override
  public Object load(Object key) {
    return loadItems((String) key);
  }
}
