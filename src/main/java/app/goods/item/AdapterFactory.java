/*
 * Supplies a new CategoryAdapter each time it is invoked; its shared instance is handed to a lazy
 * holder, so the adapter is built on first use.
 */
package app.goods.item;

import app.view.CategoryAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<CategoryAdapter> implements Function0<CategoryAdapter> {
  public static final AdapterFactory instance = new AdapterFactory();

  public AdapterFactory() {
    super(0);
  }

  @Override
  public final CategoryAdapter invoke() {
    return new CategoryAdapter();
  }
}
