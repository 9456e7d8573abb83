/*
 * TypeToken subclass fixing SkuSetResponse as the Gson target type.
 */
package app.request;

import skuset.SkuSetResponse;

final class SkuSetResponseConverter extends com.google.gson.reflect.TypeToken<SkuSetResponse>
{
    public SkuSetResponseConverter() { }
}
