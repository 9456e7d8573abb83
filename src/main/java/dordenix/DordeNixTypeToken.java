package dordenix;

import com.google.gson.reflect.TypeToken;

/**
 * Subclass with a fixed type argument, which stays readable through reflection on its superclass.
 */
final class DordeNixTypeToken extends TypeToken<DordeNixCatalog>
{
    public DordeNixTypeToken()
    {
    }
}
